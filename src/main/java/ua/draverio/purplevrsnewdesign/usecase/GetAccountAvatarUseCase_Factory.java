/*
 * Produces GetAccountAvatarUseCase objects for Dagger from six providers: two Scheduler values, a
 * user repository, a network manager, a Gson instance and an Android Context. Here the schedulers
 * come first in every parameter list, while several sibling factories put them last, so argument
 * order copied from those would misplace them. The providers stay untouched until get(), which
 * resolves all six and passes them to newInstance() in the use case constructor's order.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class GetAccountAvatarUseCase_Factory implements Factory<GetAccountAvatarUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The Context is resolved only inside get(), so the factory holds a provider rather than a
   * Context reference.
   */
  private final Provider<Context> appContextProvider;

  public GetAccountAvatarUseCase_Factory(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> appContextProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GetAccountAvatarUseCase get() {
    // Argument order must match newInstance(): worker scheduler, result scheduler, user
    // repository, network manager, Gson, context. The two schedulers would swap silently if
    // reordered.
    return newInstance(
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get(),
        userRepositoryProvider.get(),
        networkManagerProvider.get(),
        gsonProvider.get(),
        appContextProvider.get());
  }

  public static GetAccountAvatarUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> appContextProvider) {
    return new GetAccountAvatarUseCase_Factory(
        workerSchedulerProvider,
        resultSchedulerProvider,
        userRepositoryProvider,
        networkManagerProvider,
        gsonProvider,
        appContextProvider);
  }

  /**
   * Direct entry point that skips the providers: callers who already hold the six dependencies get
   * a new use case with no lookup.
   */
  public static GetAccountAvatarUseCase newInstance(
      Scheduler workerScheduler,
      Scheduler resultScheduler,
      IUserRepository userRepository,
      INetworkManager networkManager,
      Gson gson,
      Context appContext) {
    return new GetAccountAvatarUseCase(
        workerScheduler,
        resultScheduler,
        userRepository,
        networkManager,
        gson,
        appContext);
  }
}
