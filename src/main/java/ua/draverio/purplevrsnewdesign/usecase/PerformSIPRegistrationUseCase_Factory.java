/*
 * Produces PerformSIPRegistrationUseCase objects from an ISIPRegistrationManager provider and two
 * scheduler providers. Each get() resolves all three and passes them through newInstance() to the
 * use case constructor, so every call yields a new use case. create() mirrors the constructor, and
 * newInstance() bypasses providers for callers that already hold the values.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class PerformSIPRegistrationUseCase_Factory implements Factory<PerformSIPRegistrationUseCase> {
  /**
   * Resolved on every get(), never in the constructor, so the binding behind it may be set up
   * later.
   */
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public PerformSIPRegistrationUseCase_Factory(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public PerformSIPRegistrationUseCase get() {
    // Order matters here: the worker scheduler comes before the result scheduler, and the compiler
    // cannot tell the two apart.
    return newInstance(sipRegistrationManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static PerformSIPRegistrationUseCase_Factory create(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new PerformSIPRegistrationUseCase_Factory(sipRegistrationManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Arguments pass to the use case constructor unchanged and in this order.
   */
  public static PerformSIPRegistrationUseCase newInstance(
      ISIPRegistrationManager sipRegistrationManager, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new PerformSIPRegistrationUseCase(sipRegistrationManager, workerScheduler, resultScheduler);
  }
}
