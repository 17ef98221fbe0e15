/*
 * Produces IsEULAAcceptedUseCase objects as a Dagger Factory: the constructor or create() stores
 * three providers, and each get() pulls one value from every provider and passes them to
 * newInstance(), which calls the use case constructor. Nothing is cached, so each get() builds a
 * new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class IsEULAAcceptedUseCase_Factory implements Factory<IsEULAAcceptedUseCase> {
  /**
   * Kept unresolved; the repository is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public IsEULAAcceptedUseCase_Factory(Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public IsEULAAcceptedUseCase get() {
    // Both Scheduler providers have the same type, so swapping them here would still compile but
    // would hand the use case its worker and result schedulers reversed.
    return newInstance(settingsRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static IsEULAAcceptedUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new IsEULAAcceptedUseCase_Factory(settingsRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Builds the use case directly from ready values, with no providers involved.
   */
  public static IsEULAAcceptedUseCase newInstance(ISettingsRepository settingsRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new IsEULAAcceptedUseCase(settingsRepository, workerScheduler, resultScheduler);
  }
}
