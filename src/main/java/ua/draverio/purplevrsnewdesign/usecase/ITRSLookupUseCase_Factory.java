/*
 * Supplies ITRSLookupUseCase from an INetworkManager, a Gson instance and two RxJava schedulers.
 * Each dependency is a Provider resolved only inside get(), after which newInstance builds the use
 * case. create() and the constructor are equivalent ways to obtain the factory.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class ITRSLookupUseCase_Factory implements Factory<ITRSLookupUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Assigns the providers without calling them, so constructing the factory triggers no lookup of
   * any dependency.
   */
  public ITRSLookupUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ITRSLookupUseCase get() {
    // Java's left-to-right argument evaluation fixes the lookup order: network manager, Gson,
    // worker scheduler, result scheduler.
    return newInstance(networkManagerProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ITRSLookupUseCase_Factory create(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ITRSLookupUseCase_Factory(networkManagerProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * The worker and result schedulers share a type. Passing them in the wrong order still compiles,
   * and each scheduler would silently go to the other parameter.
   */
  public static ITRSLookupUseCase newInstance(INetworkManager networkManager, Gson gson,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new ITRSLookupUseCase(networkManager, gson, workerScheduler, resultScheduler);
  }
}
