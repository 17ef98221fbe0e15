/*
 * Creates GetTooltipWasOpenedStatusUseCase objects for Dagger from one settings-repository
 * Provider. The Provider is kept unresolved until get, which passes its result to newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetTooltipWasOpenedStatusUseCase_Factory implements Factory<GetTooltipWasOpenedStatusUseCase> {
  private final Provider<ISettingsRepository> settingsRepoProvider;

  public GetTooltipWasOpenedStatusUseCase_Factory(
      Provider<ISettingsRepository> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public GetTooltipWasOpenedStatusUseCase get() {
    // Every call yields a distinct use case object, with the repository looked up again each time.
    return newInstance(settingsRepoProvider.get());
  }

  public static GetTooltipWasOpenedStatusUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepoProvider) {
    return new GetTooltipWasOpenedStatusUseCase_Factory(settingsRepoProvider);
  }

  /**
   * Static constructor path for callers that already hold a repository.
   */
  public static GetTooltipWasOpenedStatusUseCase newInstance(ISettingsRepository settingsRepo) {
    return new GetTooltipWasOpenedStatusUseCase(settingsRepo);
  }
}
