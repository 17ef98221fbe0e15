/*
 * Builds ClearCallHistoryUseCase objects for Dagger from five providers: a network manager, a call
 * history repository, a Gson instance and two Scheduler values. The constructor and create() store
 * the providers without calling them. get() resolves all five and hands them to newInstance(),
 * which calls the use case constructor in the same order. Nothing is cached here, so each get()
 * yields a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.network.INetworkManager;

public final class ClearCallHistoryUseCase_Factory implements Factory<ClearCallHistoryUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<ICallHistoryRepository> callHystoryRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only the parameter position
   * tells them apart. Swapping the worker and result arguments anywhere in this class would still
   * compile.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ClearCallHistoryUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ICallHistoryRepository> callHystoryRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.callHystoryRepositoryProvider = callHystoryRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ClearCallHistoryUseCase get() {
    // Each call resolves the providers in field order and builds a fresh object. A null provider
    // field fails here rather than at construction.
    return newInstance(
        networkManagerProvider.get(),
        callHystoryRepositoryProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static ClearCallHistoryUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ICallHistoryRepository> callHystoryRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ClearCallHistoryUseCase_Factory(
        networkManagerProvider,
        callHystoryRepositoryProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static ClearCallHistoryUseCase newInstance(
      INetworkManager networkManager,
      ICallHistoryRepository callHystoryRepository,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new ClearCallHistoryUseCase(
        networkManager, callHystoryRepository, gson, workerScheduler, resultScheduler);
  }
}
