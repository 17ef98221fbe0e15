/*
 * Supplies ChangePopLightsFeatureStateUseCase objects through Dagger's Factory interface. The
 * constructor or create keeps one settings-repository Provider, and each get call takes a
 * repository from it and passes it to newInstance, which runs the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class ChangePopLightsFeatureStateUseCase_Factory implements Factory<ChangePopLightsFeatureStateUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public ChangePopLightsFeatureStateUseCase_Factory(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ChangePopLightsFeatureStateUseCase get() {
    // A new use case object is made on every call; whether the repository object is shared between
    // calls is up to the Provider.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static ChangePopLightsFeatureStateUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new ChangePopLightsFeatureStateUseCase_Factory(settingsRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a Provider.
   */
  public static ChangePopLightsFeatureStateUseCase newInstance(
      ISettingsRepository settingsRepository) {
    return new ChangePopLightsFeatureStateUseCase(settingsRepository);
  }
}
