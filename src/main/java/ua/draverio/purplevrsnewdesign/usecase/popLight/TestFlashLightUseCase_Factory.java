/*
 * Supplies TestFlashLightUseCase objects through Dagger's Factory interface. Providers for the
 * network manager, user repository and Gson are captured once and are not read until get. get then
 * resolves each one and feeds them to newInstance, which builds the use case.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class TestFlashLightUseCase_Factory implements Factory<TestFlashLightUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public TestFlashLightUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TestFlashLightUseCase get() {
    // The Providers are called in a fixed order: network manager, then user repository, then Gson.
    // If one of them throws, no use case is built and the remaining Providers are not called.
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Same effect as the public constructor; it is offered as a static factory method.
   */
  public static TestFlashLightUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    return new TestFlashLightUseCase_Factory(networkManagerProvider, userRepositoryProvider, gsonProvider);
  }

  public static TestFlashLightUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository, Gson gson) {
    return new TestFlashLightUseCase(networkManager, userRepository, gson);
  }
}
