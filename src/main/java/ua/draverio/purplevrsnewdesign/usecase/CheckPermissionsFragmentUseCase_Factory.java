/*
 * Builds CheckPermissionsFragmentUseCase objects from a worker scheduler provider and a result
 * scheduler provider. get reads both providers on every call and passes them to newInstance, which
 * returns a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckPermissionsFragmentUseCase_Factory implements Factory<CheckPermissionsFragmentUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public CheckPermissionsFragmentUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public CheckPermissionsFragmentUseCase get() {
    // Both arguments are Schedulers, so their order alone decides which parameter each one fills.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static CheckPermissionsFragmentUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new CheckPermissionsFragmentUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider);
  }

  public static CheckPermissionsFragmentUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new CheckPermissionsFragmentUseCase(workerScheduler, resultScheduler);
  }
}
