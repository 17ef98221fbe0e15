/*
 * Builds AddDeviceInventoryUseCase objects from five providers: network manager, Gson, environment
 * repository, and worker and result schedulers. create and the constructor only store the
 * providers, so no dependency is fetched until get runs. get then pulls one value from each
 * provider and hands the values to newInstance in the constructor's order, so every call yields a
 * new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.network.INetworkManager;

public final class AddDeviceInventoryUseCase_Factory implements Factory<AddDeviceInventoryUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public AddDeviceInventoryUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public AddDeviceInventoryUseCase get() {
    // The two Scheduler providers share a type, so only their position keeps the worker and result
    // schedulers apart.
    return newInstance(networkManagerProvider.get(), gsonProvider.get(), environmentRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static AddDeviceInventoryUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new AddDeviceInventoryUseCase_Factory(networkManagerProvider, gsonProvider, environmentRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the use case without going through
   * providers.
   */
  public static AddDeviceInventoryUseCase newInstance(INetworkManager networkManager, Gson gson,
      IEnvironmentRepository environmentRepository, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new AddDeviceInventoryUseCase(networkManager, gson, environmentRepository, workerScheduler, resultScheduler);
  }
}
