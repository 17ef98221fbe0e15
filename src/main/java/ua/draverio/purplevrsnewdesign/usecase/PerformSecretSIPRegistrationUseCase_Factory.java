/*
 * Builds PerformSecretSIPRegistrationUseCase objects for Dagger from one registration manager and
 * two schedulers. The factory keeps three providers and asks each of them for a value when get is
 * called. Callers that already hold the values can skip the providers and call newInstance
 * directly. Both paths end in the same constructor call.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class PerformSecretSIPRegistrationUseCase_Factory
    implements Factory<PerformSecretSIPRegistrationUseCase> {
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  /**
   * This provider has the same type as the one below, so only its position separates worker from
   * result. Swapping the two still compiles but hands the use case the wrong schedulers.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public PerformSecretSIPRegistrationUseCase_Factory(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * Every call reads all three providers again and builds a new use case. The manager and
   * schedulers are shared between calls only if their own bindings return the same object.
   */
  @Override
  public PerformSecretSIPRegistrationUseCase get() {
    return newInstance(
        sipRegistrationManagerProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  /**
   * Only wraps the providers and reads none of them here, so building the graph does not yet
   * create any dependency.
   */
  public static PerformSecretSIPRegistrationUseCase_Factory create(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new PerformSecretSIPRegistrationUseCase_Factory(
        sipRegistrationManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Arguments go to the constructor in the same order they arrive; keep it matched to the
   * constructor if parameters are added or reordered.
   */
  public static PerformSecretSIPRegistrationUseCase newInstance(
      ISIPRegistrationManager sipRegistrationManager,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new PerformSecretSIPRegistrationUseCase(
        sipRegistrationManager, workerScheduler, resultScheduler);
  }
}
