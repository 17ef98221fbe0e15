/*
 * Builds VCOSettingsViewModel objects from a user-update use case and a current-user use case. get
 * resolves both providers, update first, and passes them to newInstance, which constructs the view
 * model. Each get therefore yields a new instance. create is a static form of the constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.vco;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;

public final class VCOSettingsViewModel_Factory implements Factory<VCOSettingsViewModel> {
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public VCOSettingsViewModel_Factory(Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public VCOSettingsViewModel get() {
    // Both providers are queried on every call. A failure in the update provider means the
    // current-user provider is never asked.
    return newInstance(updateUserUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static VCOSettingsViewModel_Factory create(
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new VCOSettingsViewModel_Factory(updateUserUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Callers with already-built use cases can call this directly. The arguments reach the
   * constructor unchanged, with no null check.
   */
  public static VCOSettingsViewModel newInstance(UpdateUserUseCase updateUserUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new VCOSettingsViewModel(updateUserUseCase, getCurrentUserUseCase);
  }
}
