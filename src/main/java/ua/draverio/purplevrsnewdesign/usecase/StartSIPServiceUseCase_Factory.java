/*
 * Builds StartSIPServiceUseCase objects from two Scheduler providers and an ISDKManager provider.
 * Each get() resolves the three providers and forwards them through newInstance to the
 * constructor, so every call produces a new use case object. create and newInstance follow the
 * same schedulers-then-manager order.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;

public final class StartSIPServiceUseCase_Factory implements Factory<StartSIPServiceUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<ISDKManager> sdkManagerProvider;

  public StartSIPServiceUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<ISDKManager> sdkManagerProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public StartSIPServiceUseCase get() {
    // The SDK manager is resolved last. If a scheduler provider throws, the SDK manager provider
    // is never asked and no use case object is built.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), sdkManagerProvider.get());
  }

  public static StartSIPServiceUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider,
      Provider<ISDKManager> sdkManagerProvider) {
    return new StartSIPServiceUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, sdkManagerProvider);
  }

  public static StartSIPServiceUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, ISDKManager sdkManager) {
    return new StartSIPServiceUseCase(workerScheduler, resultScheduler, sdkManager);
  }
}
