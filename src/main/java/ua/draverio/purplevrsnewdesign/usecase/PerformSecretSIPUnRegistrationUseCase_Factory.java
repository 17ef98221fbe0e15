/*
 * Creates PerformSecretSIPUnRegistrationUseCase instances for Dagger from a registration manager
 * plus worker and result schedulers. The providers are stored once, and each get call reads all
 * three and forwards the values through newInstance. That makes the static newInstance the single
 * place that calls the constructor, whether values come from the providers or straight from a
 * caller.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class PerformSecretSIPUnRegistrationUseCase_Factory
    implements Factory<PerformSecretSIPUnRegistrationUseCase> {
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  /**
   * Both this field and resultSchedulerProvider are typed Provider<Scheduler>, so the compiler
   * cannot catch the two being swapped. The constructor call keeps them in worker-then-result
   * order.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public PerformSecretSIPUnRegistrationUseCase_Factory(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * No value is cached between calls. Asking three times yields three separate use case objects,
   * each built from whatever the providers return at that moment.
   */
  @Override
  public PerformSecretSIPUnRegistrationUseCase get() {
    return newInstance(
        sipRegistrationManagerProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  /**
   * No null checks happen here, so a null provider is only noticed later, when get calls it and
   * throws NullPointerException.
   */
  public static PerformSecretSIPUnRegistrationUseCase_Factory create(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new PerformSecretSIPUnRegistrationUseCase_Factory(
        sipRegistrationManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static PerformSecretSIPUnRegistrationUseCase newInstance(
      ISIPRegistrationManager sipRegistrationManager,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new PerformSecretSIPUnRegistrationUseCase(
        sipRegistrationManager, workerScheduler, resultScheduler);
  }
}
