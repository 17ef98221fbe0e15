/*
 * Produces GetPopLightsFeatureStateUseCase objects for Dagger from a single settings-repository
 * Provider. The Provider is stored at construction and is only read inside get, which forwards the
 * repository it returns to newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetPopLightsFeatureStateUseCase_Factory implements Factory<GetPopLightsFeatureStateUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public GetPopLightsFeatureStateUseCase_Factory(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetPopLightsFeatureStateUseCase get() {
    // A new use case is created on every call; it shares a repository with earlier ones only if
    // the Provider returns the same object.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetPopLightsFeatureStateUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new GetPopLightsFeatureStateUseCase_Factory(settingsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GetPopLightsFeatureStateUseCase newInstance(
      ISettingsRepository settingsRepository) {
    return new GetPopLightsFeatureStateUseCase(settingsRepository);
  }
}
