/*
 * Supplies GetVersionNameUseCase from an Android Context and two RxJava schedulers. The providers
 * are stored at construction, resolved inside get(), and the results are passed to newInstance,
 * which calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetVersionNameUseCase_Factory implements Factory<GetVersionNameUseCase> {
  /**
   * Forwards the provider's Context without inspecting it; the use case receives exactly the
   * object the provider returns.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetVersionNameUseCase_Factory(Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetVersionNameUseCase get() {
    // Resolves the context, then the worker scheduler, then the result scheduler; each call
    // returns a new use case.
    return newInstance(appContextProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetVersionNameUseCase_Factory create(Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new GetVersionNameUseCase_Factory(appContextProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * The two Scheduler parameters share a type, so only their position tells the use case which is
   * which. Keep this order in step with the constructor.
   */
  public static GetVersionNameUseCase newInstance(Context appContext, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetVersionNameUseCase(appContext, workerScheduler, resultScheduler);
  }
}
