/*
 * Builds GetPushNotificationTokenUseCase, whose only inputs are two RxJava schedulers. Both
 * providers have the same type, so the factory relies entirely on argument order: worker first,
 * result second, matching the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetPushNotificationTokenUseCase_Factory implements Factory<GetPushNotificationTokenUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * Paired with workerSchedulerProvider. Swapping the two when calling create() would still
   * compile, but each scheduler would reach the wrong parameter.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public GetPushNotificationTokenUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetPushNotificationTokenUseCase get() {
    // Resolves both schedulers on each call, so every get() builds a new use case.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetPushNotificationTokenUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new GetPushNotificationTokenUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider);
  }

  public static GetPushNotificationTokenUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetPushNotificationTokenUseCase(workerScheduler, resultScheduler);
  }
}
