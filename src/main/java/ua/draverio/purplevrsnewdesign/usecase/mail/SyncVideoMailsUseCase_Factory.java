/*
 * Creates SyncVideoMailsUseCase objects from a network manager, a mail repository, a Gson instance
 * and worker and result schedulers, each held behind a provider. The providers are set once by the
 * constructor or by create and are not read until get runs. Every get call resolves all five and
 * passes them to a new use case, so no use case is reused across calls. The newInstance method
 * takes the same five values ready made.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SyncVideoMailsUseCase_Factory implements Factory<SyncVideoMailsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IPurpleMailRepository> purpleMailRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Worker and result schedulers are both Scheduler, so only field and argument position separates
   * them.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SyncVideoMailsUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IPurpleMailRepository> purpleMailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.purpleMailRepositoryProvider = purpleMailRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SyncVideoMailsUseCase get() {
    // Arguments go network manager, mail repository, Gson, worker scheduler, result scheduler. The
    // order must match the SyncVideoMailsUseCase constructor, since a swap of the two schedulers
    // would compile and only change behavior at run time.
    return new SyncVideoMailsUseCase(
        networkManagerProvider.get(),
        purpleMailRepositoryProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static SyncVideoMailsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IPurpleMailRepository> purpleMailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SyncVideoMailsUseCase_Factory(
        networkManagerProvider,
        purpleMailRepositoryProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static SyncVideoMailsUseCase newInstance(
      INetworkManager networkManager,
      IPurpleMailRepository purpleMailRepository,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SyncVideoMailsUseCase(
        networkManager, purpleMailRepository, gson, workerScheduler, resultScheduler);
  }
}
