/*
 * Builds SendDTMFToneUseCase objects from an ICallManager provider and two Scheduler providers
 * held in final fields. get() resolves all three providers and passes the values through
 * newInstance to the constructor, so each call creates a new use case. create wraps providers, and
 * newInstance takes ready values.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class SendDTMFToneUseCase_Factory implements Factory<SendDTMFToneUseCase> {
  private final Provider<ICallManager> callManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SendDTMFToneUseCase_Factory(Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SendDTMFToneUseCase get() {
    // The call manager is resolved first, then the worker and result schedulers. A null provider
    // would throw NullPointerException here.
    return newInstance(callManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SendDTMFToneUseCase_Factory create(Provider<ICallManager> callManagerProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new SendDTMFToneUseCase_Factory(callManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SendDTMFToneUseCase newInstance(ICallManager callManager, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SendDTMFToneUseCase(callManager, workerScheduler, resultScheduler);
  }
}
