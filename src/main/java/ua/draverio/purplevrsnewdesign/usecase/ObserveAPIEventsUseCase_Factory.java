/*
 * Builds ObserveAPIEventsUseCase objects from a stored ISDKManager provider and two Scheduler
 * providers. Each get() resolves all three providers and forwards the values through newInstance()
 * to the use case constructor, so a fresh use case is made on every call. create() is a static
 * equivalent of the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;

public final class ObserveAPIEventsUseCase_Factory implements Factory<ObserveAPIEventsUseCase> {
  /**
   * Held as a provider, so the SDK manager is looked up again on each get() call.
   */
  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ObserveAPIEventsUseCase_Factory(Provider<ISDKManager> sdkManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ObserveAPIEventsUseCase get() {
    // The two schedulers share a type, so keeping worker before result in this call is what tells
    // them apart.
    return newInstance(sdkManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ObserveAPIEventsUseCase_Factory create(Provider<ISDKManager> sdkManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ObserveAPIEventsUseCase_Factory(sdkManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Useful for building the use case directly from values, without any providers.
   */
  public static ObserveAPIEventsUseCase newInstance(ISDKManager sdkManager,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new ObserveAPIEventsUseCase(sdkManager, workerScheduler, resultScheduler);
  }
}
