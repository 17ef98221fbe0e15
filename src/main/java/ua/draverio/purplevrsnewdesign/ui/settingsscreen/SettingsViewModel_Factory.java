/*
 * Builds SettingsViewModel instances from five use cases. The constructor, or create, stores one
 * provider for each dependency. get() asks every provider for a value and passes the results to
 * newInstance, which calls the SettingsViewModel constructor. Callers that already hold the use
 * cases can call newInstance directly and skip the providers.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<FeatureConfigUseCase> featureConfigUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetBulbsUseCase> getBulbsUseCaseProvider;

  private final Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider;

  /**
   * The providers are only stored here, not called, so no use case is resolved until get() runs.
   */
  public SettingsViewModel_Factory(Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetBulbsUseCase> getBulbsUseCaseProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider) {
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.featureConfigUseCaseProvider = featureConfigUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getBulbsUseCaseProvider = getBulbsUseCaseProvider;
    this.getPopLightsFeatureStateUseCaseProvider = getPopLightsFeatureStateUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call to get() asks all five providers again and builds a new SettingsViewModel.
    // Whether the use case objects are shared between view models depends on how each provider is
    // scoped.
    return newInstance(getUserListUseCaseProvider.get(), featureConfigUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getBulbsUseCaseProvider.get(), getPopLightsFeatureStateUseCaseProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor: it keeps the same five providers
   * and resolves them lazily in the same way.
   */
  public static SettingsViewModel_Factory create(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetBulbsUseCase> getBulbsUseCaseProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider) {
    return new SettingsViewModel_Factory(getUserListUseCaseProvider, featureConfigUseCaseProvider, getCurrentUserUseCaseProvider, getBulbsUseCaseProvider, getPopLightsFeatureStateUseCaseProvider);
  }

  /**
   * A plain constructor call with no providers involved. Whatever instances are passed in go
   * straight to the view model.
   */
  public static SettingsViewModel newInstance(GetUserListUseCase getUserListUseCase,
      FeatureConfigUseCase featureConfigUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      GetBulbsUseCase getBulbsUseCase,
      GetPopLightsFeatureStateUseCase getPopLightsFeatureStateUseCase) {
    return new SettingsViewModel(getUserListUseCase, featureConfigUseCase, getCurrentUserUseCase, getBulbsUseCase, getPopLightsFeatureStateUseCase);
  }
}
