/*
 * Builds StopSIPServiceUseCase objects with the same dependency shape as the start-service
 * factory: two Scheduler providers and an ISDKManager provider, taken in that order. get()
 * resolves them afresh on every call and passes them through newInstance into the constructor,
 * producing a new use case object each time.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;

public final class StopSIPServiceUseCase_Factory implements Factory<StopSIPServiceUseCase> {
  /**
   * Position alone separates this from resultSchedulerProvider, since both are Provider of
   * Scheduler, so swapped arguments still compile.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<ISDKManager> sdkManagerProvider;

  public StopSIPServiceUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<ISDKManager> sdkManagerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public StopSIPServiceUseCase get() {
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), sdkManagerProvider.get());
  }

  public static StopSIPServiceUseCase_Factory create(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<ISDKManager> sdkManagerProvider) {
    return new StopSIPServiceUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, sdkManagerProvider);
  }

  public static StopSIPServiceUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, ISDKManager sdkManager) {
    return new StopSIPServiceUseCase(workerScheduler, resultScheduler, sdkManager);
  }
}
