/*
 * Produces UpdateUserE911AddressUseCase instances for Dagger from four providers: the network
 * manager, Gson and two schedulers. The constructor and create() only keep the providers. get()
 * resolves them left to right and passes the values to newInstance(), which builds a new use case
 * on every call.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class UpdateUserE911AddressUseCase_Factory implements Factory<UpdateUserE911AddressUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * The type is the same as the worker scheduler provider's, so the roles are fixed only by
   * argument position.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public UpdateUserE911AddressUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UpdateUserE911AddressUseCase get() {
    return newInstance(networkManagerProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static UpdateUserE911AddressUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new UpdateUserE911AddressUseCase_Factory(networkManagerProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies skip the providers. get() delegates here,
   * so both routes end in the same constructor call.
   */
  public static UpdateUserE911AddressUseCase newInstance(INetworkManager networkManager, Gson gson,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new UpdateUserE911AddressUseCase(networkManager, gson, workerScheduler, resultScheduler);
  }
}
