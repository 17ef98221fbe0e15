/*
 * Supplies SyncCallHistoryUseCase instances through Dagger's Factory interface from six providers:
 * the network manager, the call history repository, the user repository, Gson and two schedulers.
 * Building the factory only records the providers, so no dependency is resolved until get() is
 * called. Each get() asks every provider once, in declaration order, and passes the results
 * through newInstance(). Because this class keeps no instance, each call produces a fresh use
 * case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SyncCallHistoryUseCase_Factory implements Factory<SyncCallHistoryUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The worker and result providers share the type Provider<Scheduler>, so the compiler cannot
   * catch them being swapped in the constructor or in create(). Argument order is the only thing
   * that keeps them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SyncCallHistoryUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SyncCallHistoryUseCase get() {
    // Arguments are evaluated left to right. For example, if the user repository provider throws,
    // the Gson and scheduler providers are never called and no use case is constructed.
    return newInstance(networkManagerProvider.get(), callHistoryRepositoryProvider.get(), userRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SyncCallHistoryUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SyncCallHistoryUseCase_Factory(networkManagerProvider, callHistoryRepositoryProvider, userRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SyncCallHistoryUseCase newInstance(INetworkManager networkManager,
      ICallHistoryRepository callHistoryRepository, IUserRepository userRepository, Gson gson,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SyncCallHistoryUseCase(networkManager, callHistoryRepository, userRepository, gson, workerScheduler, resultScheduler);
  }
}
