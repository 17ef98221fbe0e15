/*
 * Produces SyncUserUseCase objects on demand from five stored providers: the network manager, the
 * user repository, Gson and two schedulers. The constructor and create() keep the providers
 * without calling them. get() resolves each provider once per call and forwards the values to
 * newInstance(), so every call builds a separate use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SyncUserUseCase_Factory implements Factory<SyncUserUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * The two Scheduler providers are identical in type and are told apart only by their position in
   * the argument list. Keep the worker/result order consistent in the constructor, in create() and
   * in newInstance().
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public SyncUserUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SyncUserUseCase get() {
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SyncUserUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SyncUserUseCase_Factory(networkManagerProvider, userRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the use case directly, without
   * providers. get() also goes through this method, so both paths share one constructor call.
   */
  public static SyncUserUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SyncUserUseCase(networkManager, userRepository, gson, workerScheduler, resultScheduler);
  }
}
