/*
 * Builds RejectCallUseCase objects for Dagger from a call manager plus a worker and a result
 * scheduler. The providers are held by the factory, and each get reads them and hands the values
 * to newInstance, which calls the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class RejectCallUseCase_Factory implements Factory<RejectCallUseCase> {
  private final Provider<ICallManager> callManagerProvider;

  /**
   * This field and resultSchedulerProvider are the same type, so only their order separates them.
   * A swap would still compile.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public RejectCallUseCase_Factory(
      Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * Every call reads the three providers again and returns a new use case. The call manager is
   * shared only if its binding is scoped.
   */
  @Override
  public RejectCallUseCase get() {
    return newInstance(
        callManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * Merely stores the providers; any null among them surfaces as NullPointerException on the first
   * get.
   */
  public static RejectCallUseCase_Factory create(
      Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new RejectCallUseCase_Factory(
        callManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Arguments reach the constructor in the order received: call manager, worker scheduler, result
   * scheduler.
   */
  public static RejectCallUseCase newInstance(
      ICallManager callManager, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new RejectCallUseCase(callManager, workerScheduler, resultScheduler);
  }
}
