/*
 * Produces ObserveCallStatisticsUseCase objects: a call manager provider and two scheduler
 * providers are stored at construction, then each get() resolves them and hands them to
 * newInstance(), which calls the use case constructor. No instance is cached here, so repeated
 * get() calls give separate use cases, while sharing of the call manager depends on its provider.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class ObserveCallStatisticsUseCase_Factory implements Factory<ObserveCallStatisticsUseCase> {
  /**
   * Resolved lazily in get(), never in the constructor.
   */
  private final Provider<ICallManager> callManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ObserveCallStatisticsUseCase_Factory(Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ObserveCallStatisticsUseCase get() {
    // Worker scheduler comes before result scheduler; since both share the Scheduler type, a swap
    // would compile unnoticed.
    return newInstance(callManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ObserveCallStatisticsUseCase_Factory create(
      Provider<ICallManager> callManagerProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ObserveCallStatisticsUseCase_Factory(callManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Forwards its arguments in the same order the use case constructor expects.
   */
  public static ObserveCallStatisticsUseCase newInstance(ICallManager callManager,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new ObserveCallStatisticsUseCase(callManager, workerScheduler, resultScheduler);
  }
}
