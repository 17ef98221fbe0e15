/*
 * Builds ChangeEulaAgreementStatusUseCase objects from a settings repository provider and worker
 * and result scheduler providers. create wraps the providers in a new factory. Each get pulls a
 * fresh value from every provider and passes the values to newInstance, which returns a new use
 * case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class ChangeEulaAgreementStatusUseCase_Factory implements Factory<ChangeEulaAgreementStatusUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ChangeEulaAgreementStatusUseCase_Factory(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ChangeEulaAgreementStatusUseCase get() {
    // Providers are read in constructor order; because the two Scheduler providers share a type,
    // only their position tells them apart.
    return newInstance(settingsRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ChangeEulaAgreementStatusUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new ChangeEulaAgreementStatusUseCase_Factory(settingsRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static ChangeEulaAgreementStatusUseCase newInstance(
      ISettingsRepository settingsRepository, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new ChangeEulaAgreementStatusUseCase(settingsRepository, workerScheduler, resultScheduler);
  }
}
