/*
 * Builds BuildReservationStringUseCase objects from an app Context provider and worker and result
 * scheduler providers. get reads each provider once per call and passes the values to newInstance,
 * which constructs a new use case each time.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BuildReservationStringUseCase_Factory implements Factory<BuildReservationStringUseCase> {
  private final Provider<Context> appContextProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public BuildReservationStringUseCase_Factory(Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public BuildReservationStringUseCase get() {
    // The scheduler providers share a type, so their order alone decides which one becomes the
    // worker and which the result scheduler.
    return newInstance(appContextProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static BuildReservationStringUseCase_Factory create(
      Provider<Context> appContextProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new BuildReservationStringUseCase_Factory(appContextProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static BuildReservationStringUseCase newInstance(Context appContext,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new BuildReservationStringUseCase(appContext, workerScheduler, resultScheduler);
  }
}
