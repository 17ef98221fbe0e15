/*
 * Supplies GetLightColorsUseCase objects through Dagger's Factory interface. Unlike its neighbours
 * in this package, it needs only a network-manager Provider and a user-repository Provider, and no
 * Gson. get resolves both and hands them to newInstance, which calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class GetLightColorsUseCase_Factory implements Factory<GetLightColorsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public GetLightColorsUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetLightColorsUseCase get() {
    // The network manager is resolved before the user repository, matching the order of the
    // newInstance parameters; a new use case results from each call.
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get());
  }

  public static GetLightColorsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetLightColorsUseCase_Factory(networkManagerProvider, userRepositoryProvider);
  }

  /**
   * Builds the use case straight from ready objects, with no Provider lookup.
   */
  public static GetLightColorsUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository) {
    return new GetLightColorsUseCase(networkManager, userRepository);
  }
}
