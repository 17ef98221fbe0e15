/*
 * Builds RequestUserLocationUseCase objects for Dagger from a worker scheduler, a result scheduler
 * and an app Context. Unlike the other factories in this package, the schedulers come first and
 * the Context comes last. get reads the three providers in that order and passes the values
 * through newInstance to the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RequestUserLocationUseCase_Factory
    implements Factory<RequestUserLocationUseCase> {
  /**
   * This provider shares its type with resultSchedulerProvider, so only their position tells them
   * apart. The compiler would accept the two being swapped.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<Context> appContextProvider;

  public RequestUserLocationUseCase_Factory(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<Context> appContextProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Each call reads all three providers and returns a new use case. The schedulers and Context are
   * shared between calls only if their bindings return the same object.
   */
  @Override
  public RequestUserLocationUseCase get() {
    return newInstance(
        workerSchedulerProvider.get(), resultSchedulerProvider.get(), appContextProvider.get());
  }

  /**
   * Only wraps the providers; neither the Context nor the schedulers are requested until get runs.
   */
  public static RequestUserLocationUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<Context> appContextProvider) {
    return new RequestUserLocationUseCase_Factory(
        workerSchedulerProvider, resultSchedulerProvider, appContextProvider);
  }

  /**
   * The order here (worker, result, context) must match the constructor. Copying the manager-first
   * order used elsewhere in this package would not fit this constructor.
   */
  public static RequestUserLocationUseCase newInstance(
      Scheduler workerScheduler, Scheduler resultScheduler, Context appContext) {
    return new RequestUserLocationUseCase(workerScheduler, resultScheduler, appContext);
  }
}
