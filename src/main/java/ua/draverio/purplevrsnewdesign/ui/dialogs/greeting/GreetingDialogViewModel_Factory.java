/*
 * Supplies GreetingDialogViewModel instances to Dagger from five providers: app resources,
 * current-user lookup, user update, current-user settings change and greeting change. The
 * constructor stores the providers. get pulls one value from each and forwards them to
 * newInstance, which calls the view model's constructor. create is a static shortcut for the
 * constructor. No state is kept beyond the providers, so each get builds a fresh view model.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.greeting.ChangeGreetingUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase;

public final class GreetingDialogViewModel_Factory implements Factory<GreetingDialogViewModel> {
  /**
   * Each field holds a provider rather than a value. Dependencies are therefore resolved at every
   * get call, not once when the factory is built.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider;

  private final Provider<ChangeGreetingUseCase> changeGreetingUseCaseProvider;

  public GreetingDialogViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider,
      Provider<ChangeGreetingUseCase> changeGreetingUseCaseProvider) {
    this.resourcesProvider = resourcesProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.changeCurrentUserSettingsUseCaseProvider = changeCurrentUserSettingsUseCaseProvider;
    this.changeGreetingUseCaseProvider = changeGreetingUseCaseProvider;
  }

  @Override
  public GreetingDialogViewModel get() {
    // Values are resolved left to right, resources first and greeting change last, matching
    // newInstance's parameter order.
    return newInstance(resourcesProvider.get(), getCurrentUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), changeCurrentUserSettingsUseCaseProvider.get(), changeGreetingUseCaseProvider.get());
  }

  public static GreetingDialogViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider,
      Provider<ChangeGreetingUseCase> changeGreetingUseCaseProvider) {
    return new GreetingDialogViewModel_Factory(resourcesProvider, getCurrentUserUseCaseProvider, updateUserUseCaseProvider, changeCurrentUserSettingsUseCaseProvider, changeGreetingUseCaseProvider);
  }

  /**
   * Performs no null checks. Whatever the providers or caller pass reaches the
   * GreetingDialogViewModel constructor unchanged.
   */
  public static GreetingDialogViewModel newInstance(Resources resources,
      GetCurrentUserUseCase getCurrentUserUseCase, UpdateUserUseCase updateUserUseCase,
      ChangeCurrentUserSettingsUseCase changeCurrentUserSettingsUseCase,
      ChangeGreetingUseCase changeGreetingUseCase) {
    return new GreetingDialogViewModel(resources, getCurrentUserUseCase, updateUserUseCase, changeCurrentUserSettingsUseCase, changeGreetingUseCase);
  }
}
