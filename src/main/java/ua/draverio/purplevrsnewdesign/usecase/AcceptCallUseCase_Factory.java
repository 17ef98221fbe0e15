/*
 * Builds AcceptCallUseCase objects from three providers: a call manager plus worker and result
 * schedulers. get asks each provider for a value on every call and passes the values in that order
 * to newInstance, which calls the constructor directly, so each get returns a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class AcceptCallUseCase_Factory implements Factory<AcceptCallUseCase> {
  private final Provider<ICallManager> callManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public AcceptCallUseCase_Factory(Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public AcceptCallUseCase get() {
    // Both scheduler providers share the Scheduler type, so only their position keeps the worker
    // and result schedulers in the right constructor parameters.
    return newInstance(callManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static AcceptCallUseCase_Factory create(Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new AcceptCallUseCase_Factory(callManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static AcceptCallUseCase newInstance(ICallManager callManager, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new AcceptCallUseCase(callManager, workerScheduler, resultScheduler);
  }
}
