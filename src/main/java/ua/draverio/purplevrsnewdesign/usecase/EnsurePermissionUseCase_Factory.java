/*
 * Creates EnsurePermissionUseCase objects for Dagger from a worker and a result Scheduler
 * provider, resolving both only when get() runs and returning a new use case each time.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EnsurePermissionUseCase_Factory implements Factory<EnsurePermissionUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public EnsurePermissionUseCase_Factory(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public EnsurePermissionUseCase get() {
    // Order matters: the worker scheduler goes first and the result scheduler second. The compiler
    // cannot catch a swap because both share one type.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static EnsurePermissionUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new EnsurePermissionUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider);
  }

  public static EnsurePermissionUseCase newInstance(
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new EnsurePermissionUseCase(workerScheduler, resultScheduler);
  }
}
