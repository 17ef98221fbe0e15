/*
 * Supplies SyncContactsUseCase objects built from a network manager, a contact repository, a Gson
 * instance, a worker scheduler and a result scheduler. The constructor or create sets the
 * providers once into final fields, and nothing is resolved until get runs. Each get call asks
 * every provider for a value and wraps the values in a new use case. The newInstance method does
 * the same from values the caller already holds.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SyncContactsUseCase_Factory implements Factory<SyncContactsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This field and the next have the same type, so only the field and argument position tells the
   * worker scheduler from the result scheduler.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SyncContactsUseCase_Factory(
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
  public SyncContactsUseCase get() {
    // The provider order is network manager, contact repository, Gson, worker scheduler, result
    // scheduler. It must match the use case constructor, because a swap of the two schedulers
    // would compile without any error.
    return new SyncContactsUseCase(
        networkManagerProvider.get(),
        contactRepositoryProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static SyncContactsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SyncContactsUseCase_Factory(
        networkManagerProvider,
        contactRepositoryProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static SyncContactsUseCase newInstance(
      INetworkManager networkManager,
      IContactRepository contactRepository,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SyncContactsUseCase(
        networkManager, contactRepository, gson, workerScheduler, resultScheduler);
  }
}
