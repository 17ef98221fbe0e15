/*
 * Builds UnblockNumberUseCase objects for Dagger from five providers: a network manager, a contact
 * repository, Gson, and a worker and a result scheduler. The constructor and create only store the
 * providers, and get() resolves them all at once. The resolved values then go through newInstance
 * into the use case constructor in the same order the fields are declared.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

/**
 * Implements Dagger's Factory, so instances can be passed anywhere a
 * Provider<UnblockNumberUseCase> is expected.
 */
public final class UnblockNumberUseCase_Factory implements Factory<UnblockNumberUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Both scheduler providers are Provider<Scheduler>, so the compiler cannot catch them being
   * passed in the wrong order; the worker one always comes before the result one here.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public UnblockNumberUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UnblockNumberUseCase get() {
    // Each call resolves all five providers again and builds a fresh use case; nothing is
    // memoized.
    return newInstance(networkManagerProvider.get(), contactRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static UnblockNumberUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UnblockNumberUseCase_Factory(networkManagerProvider, contactRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Static path that skips the providers; callers must pass the worker scheduler before the result
   * scheduler, matching the constructor's parameter order.
   */
  public static UnblockNumberUseCase newInstance(INetworkManager networkManager,
      IContactRepository contactRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new UnblockNumberUseCase(networkManager, contactRepository, gson, workerScheduler, resultScheduler);
  }
}
