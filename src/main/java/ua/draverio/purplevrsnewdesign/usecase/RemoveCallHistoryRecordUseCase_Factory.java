/*
 * Produces RemoveCallHistoryRecordUseCase instances for Dagger from a network manager, a call
 * history repository, Gson and two schedulers. Providers are stored at construction, read on each
 * get, and passed through newInstance to the single constructor call. The repository comes before
 * Gson, and the worker scheduler comes before the result scheduler, at every step.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.network.INetworkManager;

public final class RemoveCallHistoryRecordUseCase_Factory
    implements Factory<RemoveCallHistoryRecordUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * This provider supplies the call history repository, not the user repository used by the
   * user-related factories nearby.
   */
  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This provider has the same type as resultSchedulerProvider, so the two are told apart only by
   * position. Swapping them compiles but changes which scheduler the use case receives in each
   * slot.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public RemoveCallHistoryRecordUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * A fresh use case is built on every call from whatever the five providers return at that
   * moment.
   */
  @Override
  public RemoveCallHistoryRecordUseCase get() {
    return newInstance(
        networkManagerProvider.get(),
        callHistoryRepositoryProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  /**
   * Nothing is read here; the providers are only stored, so the factory can be wired before its
   * dependencies exist.
   */
  public static RemoveCallHistoryRecordUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new RemoveCallHistoryRecordUseCase_Factory(
        networkManagerProvider,
        callHistoryRepositoryProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * The values are passed to the constructor unchanged, in network manager, repository, Gson,
   * worker, result order.
   */
  public static RemoveCallHistoryRecordUseCase newInstance(
      INetworkManager networkManager,
      ICallHistoryRepository callHistoryRepository,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new RemoveCallHistoryRecordUseCase(
        networkManager, callHistoryRepository, gson, workerScheduler, resultScheduler);
  }
}
