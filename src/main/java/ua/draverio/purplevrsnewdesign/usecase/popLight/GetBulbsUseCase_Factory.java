/*
 * Creates GetBulbsUseCase objects on demand for Dagger. It holds Providers for the network
 * manager, the user repository and Gson, and resolves them only when get is called, not at
 * construction. The resolved objects then flow through newInstance into the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class GetBulbsUseCase_Factory implements Factory<GetBulbsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public GetBulbsUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetBulbsUseCase get() {
    // Every call builds a separate use case. Dependencies are fetched in argument order, so a
    // Provider that throws stops the rest.
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor.
   */
  public static GetBulbsUseCase_Factory create(Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    return new GetBulbsUseCase_Factory(networkManagerProvider, userRepositoryProvider, gsonProvider);
  }

  public static GetBulbsUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository, Gson gson) {
    return new GetBulbsUseCase(networkManager, userRepository, gson);
  }
}
