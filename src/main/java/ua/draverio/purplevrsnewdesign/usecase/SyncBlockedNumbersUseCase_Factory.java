/*
 * Builds SyncBlockedNumbersUseCase objects for Dagger from five javax.inject providers, and
 * resolves none of them until get() runs. The constructor and create() only store the providers.
 * Each get() pulls one value from every provider and hands the values to newInstance(), which
 * calls the use case constructor. Nothing is cached here, so every get() returns a new use case,
 * while the dependencies inside it are whatever their providers return.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SyncBlockedNumbersUseCase_Factory implements Factory<SyncBlockedNumbersUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>, so only argument position
   * tells the worker scheduler from the result scheduler. Swapping them still compiles but gives
   * the use case the wrong schedulers.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SyncBlockedNumbersUseCase_Factory(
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
  public SyncBlockedNumbersUseCase get() {
    // Java evaluates these arguments left to right, so a provider that throws stops the later
    // providers from being called, and no use case is built.
    return newInstance(networkManagerProvider.get(), contactRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SyncBlockedNumbersUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SyncBlockedNumbersUseCase_Factory(networkManagerProvider, contactRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SyncBlockedNumbersUseCase newInstance(INetworkManager networkManager,
      IContactRepository contactRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SyncBlockedNumbersUseCase(networkManager, contactRepository, gson, workerScheduler, resultScheduler);
  }
}
