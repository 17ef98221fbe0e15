/*
 * Creates ReloginUserUseCase objects for Dagger from an app Context, a network manager, Gson, a
 * user repository and two schedulers. The six providers are stored, and get reads each one and
 * passes the results through newInstance to the constructor. Here Gson comes before the user
 * repository, which is the opposite of the order RegisterPushNotificationsUseCase_Factory uses.
 * Follow the order written in this file rather than copying it from a neighbouring factory.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class ReloginUserUseCase_Factory implements Factory<ReloginUserUseCase> {
  /**
   * Whatever Context this provider returns goes straight into the use case, with no further
   * narrowing by this factory.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * This provider shares its type with resultSchedulerProvider. Their position in the constructor
   * call is the only thing that marks which is which.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ReloginUserUseCase_Factory(
      Provider<Context> appContextProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * Reads all six providers in field order and returns a new use case. Nothing is cached, so
   * repeated calls repeat every lookup.
   */
  @Override
  public ReloginUserUseCase get() {
    return newInstance(
        appContextProvider.get(),
        networkManagerProvider.get(),
        gsonProvider.get(),
        userRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  /**
   * Wraps the six providers without reading them. Context and the other dependencies are not
   * touched until get runs.
   */
  public static ReloginUserUseCase_Factory create(
      Provider<Context> appContextProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ReloginUserUseCase_Factory(
        appContextProvider,
        networkManagerProvider,
        gsonProvider,
        userRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * The parameter order (context, network manager, Gson, repository, worker, result) must match
   * the constructor exactly. Two Scheduler parameters mean a reordering can compile without any
   * error.
   */
  public static ReloginUserUseCase newInstance(
      Context appContext,
      INetworkManager networkManager,
      Gson gson,
      IUserRepository userRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new ReloginUserUseCase(
        appContext,
        networkManager,
        gson,
        userRepository,
        workerScheduler,
        resultScheduler);
  }
}
