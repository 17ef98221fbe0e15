/*
 * Supplies GetCurrentInputMethodPackageUseCase objects to Dagger from an application Context
 * provider and two Scheduler providers. The providers are only stored at construction. get()
 * resolves all three and routes them through newInstance(), which returns a new use case on every
 * call.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCurrentInputMethodPackageUseCase_Factory implements Factory<GetCurrentInputMethodPackageUseCase> {
  private final Provider<Context> appContextProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetCurrentInputMethodPackageUseCase_Factory(
      Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    // Fields are assigned as passed, with no null check, so a missing provider only fails when
    // get() is called.
    this.appContextProvider = appContextProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetCurrentInputMethodPackageUseCase get() {
    // The context comes first, then the worker and result schedulers, matching newInstance(). The
    // two schedulers cannot be told apart by type.
    return newInstance(
        appContextProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetCurrentInputMethodPackageUseCase_Factory create(
      Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetCurrentInputMethodPackageUseCase_Factory(
        appContextProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static GetCurrentInputMethodPackageUseCase newInstance(
      Context appContext,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetCurrentInputMethodPackageUseCase(
        appContext,
        workerScheduler,
        resultScheduler);
  }
}
