/*
 * Supplies GetThemeUseCase objects for Dagger. It stores a settings-repository Provider and, in
 * get, resolves it and constructs the use case through newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetThemeUseCase_Factory implements Factory<GetThemeUseCase> {
  private final Provider<ISettingsRepository> settingsRepoProvider;

  public GetThemeUseCase_Factory(Provider<ISettingsRepository> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public GetThemeUseCase get() {
    // A new use case is made per call, and the Provider is asked again each time.
    return newInstance(settingsRepoProvider.get());
  }

  public static GetThemeUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepoProvider) {
    return new GetThemeUseCase_Factory(settingsRepoProvider);
  }

  /**
   * Direct construction from an existing repository.
   */
  public static GetThemeUseCase newInstance(ISettingsRepository settingsRepo) {
    return new GetThemeUseCase(settingsRepo);
  }
}
