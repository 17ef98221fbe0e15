/*
 * Builds CheckPermissionsUseCase objects from worker and result scheduler providers. On every
 * call, get reads both providers and passes them to newInstance for a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckPermissionsUseCase_Factory implements Factory<CheckPermissionsUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public CheckPermissionsUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public CheckPermissionsUseCase get() {
    // Both providers share the Scheduler type, so only their order keeps worker and result apart.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static CheckPermissionsUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new CheckPermissionsUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider);
  }

  public static CheckPermissionsUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new CheckPermissionsUseCase(workerScheduler, resultScheduler);
  }
}
