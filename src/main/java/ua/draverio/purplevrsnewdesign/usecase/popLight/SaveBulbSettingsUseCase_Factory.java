/*
 * Makes SaveBulbSettingsUseCase objects for Dagger. Three Providers (network manager, user
 * repository, Gson) are kept in final fields from the constructor or create. Each get call
 * resolves them, in that order, and passes the results through newInstance to the use case
 * constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SaveBulbSettingsUseCase_Factory implements Factory<SaveBulbSettingsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public SaveBulbSettingsUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SaveBulbSettingsUseCase get() {
    // No caching happens here, so two get calls give two different use case objects. Any sharing
    // of dependencies between them comes from the Providers' own scoping.
    return newInstance(networkManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get());
  }

  public static SaveBulbSettingsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    return new SaveBulbSettingsUseCase_Factory(networkManagerProvider, userRepositoryProvider, gsonProvider);
  }

  /**
   * The three parameter types all differ, so the compiler catches an argument-order mistake.
   */
  public static SaveBulbSettingsUseCase newInstance(INetworkManager networkManager,
      IUserRepository userRepository, Gson gson) {
    return new SaveBulbSettingsUseCase(networkManager, userRepository, gson);
  }
}
