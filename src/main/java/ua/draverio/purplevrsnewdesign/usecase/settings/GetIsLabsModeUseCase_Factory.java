/*
 * Supplies GetIsLabsModeUseCase objects for Dagger. It keeps one settings-repository Provider and,
 * on each get, resolves it and constructs a new use case through newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetIsLabsModeUseCase_Factory implements Factory<GetIsLabsModeUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public GetIsLabsModeUseCase_Factory(Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetIsLabsModeUseCase get() {
    // No instance is cached here, so every call produces a fresh use case.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetIsLabsModeUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new GetIsLabsModeUseCase_Factory(settingsRepositoryProvider);
  }

  /**
   * Builds the use case from an existing repository without going through a Provider.
   */
  public static GetIsLabsModeUseCase newInstance(ISettingsRepository settingsRepository) {
    return new GetIsLabsModeUseCase(settingsRepository);
  }
}
