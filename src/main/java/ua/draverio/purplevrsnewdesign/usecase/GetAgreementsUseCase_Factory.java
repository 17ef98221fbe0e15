/*
 * Builds GetAgreementsUseCase objects for Dagger from a network manager, a Gson instance and two
 * Scheduler providers. Storing a provider does not resolve it. get() resolves all four in field
 * order and passes them through newInstance(), so each call returns a separate use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class GetAgreementsUseCase_Factory implements Factory<GetAgreementsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The worker scheduler provider is the third argument everywhere in this class and the result
   * scheduler provider the fourth. Both are Provider<Scheduler>, so only this position keeps them
   * distinct.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetAgreementsUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetAgreementsUseCase get() {
    return newInstance(
        networkManagerProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetAgreementsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetAgreementsUseCase_Factory(
        networkManagerProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * Static builder that can also be used outside Dagger with already resolved values.
   */
  public static GetAgreementsUseCase newInstance(
      INetworkManager networkManager,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetAgreementsUseCase(
        networkManager,
        gson,
        workerScheduler,
        resultScheduler);
  }
}
