/*
 * Supplies GetAccountsSIPRegistrationStatesUseCase objects to Dagger from two Scheduler providers
 * and a SIP registration manager provider. The providers are kept as given and resolved only when
 * get() runs. get() then calls newInstance() to build a new use case per request.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class GetAccountsSIPRegistrationStatesUseCase_Factory implements Factory<GetAccountsSIPRegistrationStatesUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  /**
   * No argument is checked for null, so a missing provider surfaces as a NullPointerException on
   * the first get() call.
   */
  public GetAccountsSIPRegistrationStatesUseCase_Factory(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
  }

  @Override
  public GetAccountsSIPRegistrationStatesUseCase get() {
    // The schedulers come first and then the manager, matching newInstance(). The two Scheduler
    // values share a type, so a swap would compile but exchange the roles each plays in the use
    // case.
    return newInstance(
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get(),
        sipRegistrationManagerProvider.get());
  }

  public static GetAccountsSIPRegistrationStatesUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider) {
    return new GetAccountsSIPRegistrationStatesUseCase_Factory(
        workerSchedulerProvider,
        resultSchedulerProvider,
        sipRegistrationManagerProvider);
  }

  public static GetAccountsSIPRegistrationStatesUseCase newInstance(
      Scheduler workerScheduler,
      Scheduler resultScheduler,
      ISIPRegistrationManager sipRegistrationManager) {
    return new GetAccountsSIPRegistrationStatesUseCase(
        workerScheduler,
        resultScheduler,
        sipRegistrationManager);
  }
}
