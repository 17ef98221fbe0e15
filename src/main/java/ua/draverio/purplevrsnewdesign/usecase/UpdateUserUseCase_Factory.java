/*
 * Creates UpdateUserUseCase instances through Dagger's Factory interface from five providers: the
 * network manager, the user repository, Gson and two schedulers. Storing the providers resolves
 * nothing. Each get() calls every provider once, in declaration order, and builds a fresh use case
 * via newInstance(), so no instance is shared between calls by this class.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * The worker and result scheduler providers have the same type, so only their order in the
   * constructor, in create() and in newInstance() keeps them from being swapped unnoticed.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public UpdateUserUseCase_Factory(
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
  public UpdateUserUseCase get() {
    // Because arguments are evaluated left to right, an exception from any provider stops the
    // providers after it from running, and no use case is returned.
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static UpdateUserUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UpdateUserUseCase_Factory(networkManagerProvider, userRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static UpdateUserUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new UpdateUserUseCase(networkManager, userRepository, gson, workerScheduler, resultScheduler);
  }
}
