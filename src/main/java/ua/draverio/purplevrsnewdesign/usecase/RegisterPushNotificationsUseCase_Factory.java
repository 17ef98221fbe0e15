/*
 * Creates RegisterPushNotificationsUseCase objects for Dagger from a network manager, a user
 * repository, a Gson instance and two schedulers. The factory keeps a provider for each, and get
 * reads all five in declaration order before passing them to newInstance, which calls the
 * constructor. Parameter order is the contract between these pieces: the repository comes before
 * Gson, and the worker scheduler comes before the result scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class RegisterPushNotificationsUseCase_Factory
    implements Factory<RegisterPushNotificationsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This provider shares its type with resultSchedulerProvider, so only argument position tells
   * them apart. A swap compiles without error but changes where the work runs and where results
   * are delivered.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public RegisterPushNotificationsUseCase_Factory(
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

  /**
   * Each call reads all five providers and returns a new use case. No instance is kept between
   * calls.
   */
  @Override
  public RegisterPushNotificationsUseCase get() {
    return newInstance(
        networkManagerProvider.get(),
        userRepositoryProvider.get(),
        gsonProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  /**
   * Only wraps the providers. The network manager, repository and Gson are not requested until get
   * runs.
   */
  public static RegisterPushNotificationsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new RegisterPushNotificationsUseCase_Factory(
        networkManagerProvider,
        userRepositoryProvider,
        gsonProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * The positional order must match the use case constructor; reordering parameters on either side
   * without the other would mismatch the two Scheduler arguments silently.
   */
  public static RegisterPushNotificationsUseCase newInstance(
      INetworkManager networkManager,
      IUserRepository userRepository,
      Gson gson,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new RegisterPushNotificationsUseCase(
        networkManager, userRepository, gson, workerScheduler, resultScheduler);
  }
}
