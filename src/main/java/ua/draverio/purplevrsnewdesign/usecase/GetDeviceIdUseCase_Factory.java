/*
 * Builds GetDeviceIdUseCase objects for Dagger from an application Context provider and two
 * Scheduler providers. None of them is resolved until get(), which passes the values to
 * newInstance() and returns a new use case each time.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetDeviceIdUseCase_Factory implements Factory<GetDeviceIdUseCase> {
  /**
   * Holding a Provider rather than a Context means the factory keeps no Context reference of its
   * own.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetDeviceIdUseCase_Factory(
      Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetDeviceIdUseCase get() {
    // The argument order is context, worker scheduler, result scheduler, matching newInstance().
    // The two schedulers would swap silently if reordered.
    return newInstance(
        appContextProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetDeviceIdUseCase_Factory create(
      Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetDeviceIdUseCase_Factory(
        appContextProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static GetDeviceIdUseCase newInstance(
      Context appContext,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetDeviceIdUseCase(
        appContext,
        workerScheduler,
        resultScheduler);
  }
}
