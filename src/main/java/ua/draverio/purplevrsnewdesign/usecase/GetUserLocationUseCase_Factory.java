/*
 * Produces GetUserLocationUseCase from an Android Context and two RxJava schedulers. Each is
 * fetched from its Provider only when get() runs and then handed to newInstance, which builds the
 * use case. Nothing is cached between calls.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserLocationUseCase_Factory implements Factory<GetUserLocationUseCase> {
  /**
   * Whatever Context this provider yields is forwarded as is; the factory does not check what kind
   * of Context it is.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetUserLocationUseCase_Factory(Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetUserLocationUseCase get() {
    // The Context provider is called here, not at construction, so each use case receives whatever
    // Context the provider returns at the time get() runs.
    return newInstance(appContextProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetUserLocationUseCase_Factory create(Provider<Context> appContextProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new GetUserLocationUseCase_Factory(appContextProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets callers build the use case directly from a Context they already hold, without Dagger.
   */
  public static GetUserLocationUseCase newInstance(Context appContext, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetUserLocationUseCase(appContext, workerScheduler, resultScheduler);
  }
}
