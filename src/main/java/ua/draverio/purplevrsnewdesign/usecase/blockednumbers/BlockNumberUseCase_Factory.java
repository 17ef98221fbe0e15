/*
 * Builds BlockNumberUseCase instances for Dagger from five providers: a network manager, a contact
 * repository, a Gson instance and two RxJava schedulers. The constructor only stores the
 * providers, so nothing is resolved until get(). get() then reads each provider once, in
 * constructor parameter order, and passes the values to newInstance, which calls the use case
 * constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

/**
 * A {@link Factory} for {@link BlockNumberUseCase}.
 *
 * @see BlockNumberUseCase
 */
public final class BlockNumberUseCase_Factory implements Factory<BlockNumberUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The worker and result schedulers share the type Provider<Scheduler>, so only argument position
   * tells them apart. Swapping them in create or the constructor still compiles but hands the use
   * case the wrong threads.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public BlockNumberUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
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
  public BlockNumberUseCase get() {
    // newInstance always calls the constructor, so each call yields a separate use case even when
    // the underlying providers return the same objects.
    return newInstance(networkManagerProvider.get(), contactRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static BlockNumberUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new BlockNumberUseCase_Factory(networkManagerProvider, contactRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the use case without going through
   * any Provider.
   */
  public static BlockNumberUseCase newInstance(INetworkManager networkManager,
      IContactRepository contactRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new BlockNumberUseCase(networkManager, contactRepository, gson, workerScheduler, resultScheduler);
  }
}
