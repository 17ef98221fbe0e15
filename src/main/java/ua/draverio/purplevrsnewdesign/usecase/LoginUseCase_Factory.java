/*
 * Builds LoginUseCase objects from six providers: an Android Context, a network manager, a user
 * repository, a Gson instance and two schedulers. The providers are only stored at construction;
 * each get() resolves all six in turn and passes them to newInstance(), which calls the use case
 * constructor. Because get() never caches, two calls create two separate use cases, and whether
 * they share collaborators depends only on what each provider returns.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  /**
   * Supplies the Context handed to the use case; which kind of Context it is depends entirely on
   * the binding behind this provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * The Gson instance is passed straight through, so the use case relies on whatever configuration
   * that binding gives it.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public LoginUseCase_Factory(Provider<Context> appContextProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public LoginUseCase get() {
    // Calls each provider's get() once, in parameter order; a null provider field fails here with
    // a NullPointerException, not in the constructor.
    return newInstance(appContextProvider.get(), networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<Context> appContextProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new LoginUseCase_Factory(appContextProvider, networkManagerProvider, userRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * The argument order here must match the LoginUseCase constructor exactly; the two Scheduler
   * parameters share a type, so a swap would still compile.
   */
  public static LoginUseCase newInstance(Context appContext, INetworkManager networkManager,
      IUserRepository userRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new LoginUseCase(appContext, networkManager, userRepository, gson, workerScheduler, resultScheduler);
  }
}
