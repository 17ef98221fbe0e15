/*
 * Creates GetCurrentLogLevelUseCase objects through Dagger's Factory interface. A
 * settings-repository Provider is held and only resolved when get runs. The repository goes
 * through newInstance into the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetCurrentLogLevelUseCase_Factory implements Factory<GetCurrentLogLevelUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public GetCurrentLogLevelUseCase_Factory(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetCurrentLogLevelUseCase get() {
    // Lookup is deferred to this point, so the Provider is not called when the factory is built.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetCurrentLogLevelUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new GetCurrentLogLevelUseCase_Factory(settingsRepositoryProvider);
  }

  /**
   * Static path that skips the Provider when a repository is already at hand.
   */
  public static GetCurrentLogLevelUseCase newInstance(ISettingsRepository settingsRepository) {
    return new GetCurrentLogLevelUseCase(settingsRepository);
  }
}
