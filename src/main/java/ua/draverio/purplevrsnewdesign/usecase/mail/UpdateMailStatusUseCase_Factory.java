/*
 * Builds UpdateMailStatusUseCase objects from a mail repository, a Gson instance, a network
 * manager and two schedulers, each held behind a provider. The providers are stored once by the
 * constructor or by create. Each get call resolves all five in that order and builds a fresh use
 * case. The newInstance method accepts the same values directly, also with Gson before the network
 * manager.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.network.INetworkManager;

public final class UpdateMailStatusUseCase_Factory implements Factory<UpdateMailStatusUseCase> {
  private final Provider<IPurpleMailRepository> mailRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * The worker scheduler provider and the result provider below share one type, so their order
   * alone decides which scheduler plays which role.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public UpdateMailStatusUseCase_Factory(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UpdateMailStatusUseCase get() {
    // The order is mail repository, Gson, network manager, worker scheduler, result scheduler.
    // Unlike the leading three, the two schedulers could be swapped without a compile error, so
    // this order has to track the use case constructor exactly.
    return new UpdateMailStatusUseCase(
        mailRepositoryProvider.get(),
        gsonProvider.get(),
        networkManagerProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static UpdateMailStatusUseCase_Factory create(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UpdateMailStatusUseCase_Factory(
        mailRepositoryProvider,
        gsonProvider,
        networkManagerProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static UpdateMailStatusUseCase newInstance(
      IPurpleMailRepository mailRepository,
      Gson gson,
      INetworkManager networkManager,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new UpdateMailStatusUseCase(
        mailRepository, gson, networkManager, workerScheduler, resultScheduler);
  }
}
