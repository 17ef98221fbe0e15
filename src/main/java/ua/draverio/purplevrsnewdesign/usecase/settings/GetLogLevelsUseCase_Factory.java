/*
 * Produces GetLogLevelsUseCase objects through Dagger's Factory interface from one
 * settings-repository Provider. The repository is resolved inside get and passed to newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetLogLevelsUseCase_Factory implements Factory<GetLogLevelsUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public GetLogLevelsUseCase_Factory(Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetLogLevelsUseCase get() {
    // Each call builds a separate use case; any sharing of the repository comes from the Provider.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetLogLevelsUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new GetLogLevelsUseCase_Factory(settingsRepositoryProvider);
  }

  /**
   * Lets callers construct the use case directly from a repository.
   */
  public static GetLogLevelsUseCase newInstance(ISettingsRepository settingsRepository) {
    return new GetLogLevelsUseCase(settingsRepository);
  }
}
