/*
 * Creates GetNotesUseCase from an INetworkManager, a Gson instance and two RxJava schedulers. Each
 * dependency sits behind its own Provider. On every call, get() resolves all four in field order
 * and then delegates to the static newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class GetNotesUseCase_Factory implements Factory<GetNotesUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Both scheduler fields are Provider<Scheduler>, so which one is worker and which is result
   * depends only on the position of the argument passed in.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetNotesUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetNotesUseCase get() {
    // Returns a separate GetNotesUseCase on each call. Whether the Gson or scheduler objects are
    // shared between those instances is up to the providers, not this factory.
    return newInstance(networkManagerProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetNotesUseCase_Factory create(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetNotesUseCase_Factory(networkManagerProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Forwards the Gson object unchanged; this class neither configures nor inspects it.
   */
  public static GetNotesUseCase newInstance(INetworkManager networkManager, Gson gson,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetNotesUseCase(networkManager, gson, workerScheduler, resultScheduler);
  }
}
