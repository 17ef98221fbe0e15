/*
 * Builds ObserveSIPRegistrationStateUseCase objects from an ISIPRegistrationManager provider and
 * two Scheduler providers. The constructor or create() only stores them; each get() resolves all
 * three and passes them to newInstance(), which calls the use case constructor, so each call
 * produces a new use case. Its events counterpart takes no schedulers, so the two factories are
 * not interchangeable.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class ObserveSIPRegistrationStateUseCase_Factory implements Factory<ObserveSIPRegistrationStateUseCase> {
  /**
   * Resolved on every get(), so the registration manager a use case receives depends on how this
   * provider is scoped.
   */
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ObserveSIPRegistrationStateUseCase_Factory(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ObserveSIPRegistrationStateUseCase get() {
    // Keep worker before result: both have the Scheduler type, so a reversed order would still
    // compile.
    return newInstance(sipRegistrationManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ObserveSIPRegistrationStateUseCase_Factory create(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ObserveSIPRegistrationStateUseCase_Factory(sipRegistrationManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Arguments pass straight through, in this order, to the use case constructor.
   */
  public static ObserveSIPRegistrationStateUseCase newInstance(
      ISIPRegistrationManager sipRegistrationManager, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new ObserveSIPRegistrationStateUseCase(sipRegistrationManager, workerScheduler, resultScheduler);
  }
}
