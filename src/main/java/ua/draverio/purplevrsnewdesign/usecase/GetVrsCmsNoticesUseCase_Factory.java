/*
 * Creates GetVrsCmsNoticesUseCase objects from a network manager, a Gson instance and two RxJava
 * schedulers. It has the same shape as GetNotesUseCase_Factory and ITRSLookupUseCase_Factory: four
 * providers stored at construction, resolved together in get(), and passed to a static newInstance
 * that calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class GetVrsCmsNoticesUseCase_Factory implements Factory<GetVrsCmsNoticesUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * The Gson object is passed through untouched; this class applies no configuration of its own.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetVrsCmsNoticesUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetVrsCmsNoticesUseCase get() {
    // Resolves all four providers in declared order on each call, so each call returns a new use
    // case even when the dependencies themselves are shared.
    return newInstance(networkManagerProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetVrsCmsNoticesUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new GetVrsCmsNoticesUseCase_Factory(networkManagerProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Callers that already hold the dependencies can use this directly, for example a test passing a
   * stub INetworkManager.
   */
  public static GetVrsCmsNoticesUseCase newInstance(INetworkManager networkManager, Gson gson,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetVrsCmsNoticesUseCase(networkManager, gson, workerScheduler, resultScheduler);
  }
}
