/*
 * Builds GetAvailableLightColorsUseCase objects for Dagger from three Providers: network manager,
 * user repository and Gson. The Providers are stored unchanged in final fields. get resolves all
 * three and passes them to newInstance, which callers can also use directly when they already have
 * the three objects.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class GetAvailableLightColorsUseCase_Factory implements Factory<GetAvailableLightColorsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public GetAvailableLightColorsUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetAvailableLightColorsUseCase get() {
    // The Providers are queried left to right, network manager first, so an exception from an
    // earlier Provider means the later ones are never asked.
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get());
  }

  public static GetAvailableLightColorsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    return new GetAvailableLightColorsUseCase_Factory(networkManagerProvider, userRepositoryProvider, gsonProvider);
  }

  /**
   * Each parameter has its own type, so passing the arguments in the wrong order would fail to
   * compile rather than silently swap dependencies.
   */
  public static GetAvailableLightColorsUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository, Gson gson) {
    return new GetAvailableLightColorsUseCase(networkManager, userRepository, gson);
  }
}
