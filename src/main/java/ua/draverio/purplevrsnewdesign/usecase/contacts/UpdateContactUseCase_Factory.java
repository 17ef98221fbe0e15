/*
 * Creates UpdateContactUseCase objects from five providers: a network manager, a contact
 * repository, Gson, and a worker and a result scheduler. Either the public constructor or the
 * static create method stores the providers. Every get call then reads one value from each
 * provider and builds a fresh use case, so two calls give two distinct use case objects. The
 * newInstance method takes plain values in the same order and builds the use case without any
 * provider.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

public final class UpdateContactUseCase_Factory implements Factory<UpdateContactUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The worker and result scheduler providers are both Provider of Scheduler, so only their order
   * tells them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public UpdateContactUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UpdateContactUseCase get() {
    // Values are fetched in constructor order: network manager, contact repository, Gson, worker
    // scheduler, result scheduler. Whether a provider hands back a shared or a new object depends
    // on how that provider is bound, not on this class.
    return new UpdateContactUseCase(
        networkManagerProvider.get(),
        contactRepositoryProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static UpdateContactUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UpdateContactUseCase_Factory(
        networkManagerProvider,
        contactRepositoryProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static UpdateContactUseCase newInstance(
      INetworkManager networkManager,
      IContactRepository contactRepository,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new UpdateContactUseCase(
        networkManager, contactRepository, gson, workerScheduler, resultScheduler);
  }
}
