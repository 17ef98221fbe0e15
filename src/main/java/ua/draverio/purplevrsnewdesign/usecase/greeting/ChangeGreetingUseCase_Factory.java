/*
 * Builds ChangeGreetingUseCase objects from a network manager provider and a Gson provider. Each
 * get call reads both providers and creates a new use case; create wraps the providers, and
 * newInstance takes ready values.
 */
package ua.draverio.purplevrsnewdesign.usecase.greeting;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class ChangeGreetingUseCase_Factory implements Factory<ChangeGreetingUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ChangeGreetingUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChangeGreetingUseCase get() {
    // The network manager comes first and Gson second, matching the use case constructor.
    return new ChangeGreetingUseCase(networkManagerProvider.get(), gsonProvider.get());
  }

  public static ChangeGreetingUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider) {
    return new ChangeGreetingUseCase_Factory(networkManagerProvider, gsonProvider);
  }

  public static ChangeGreetingUseCase newInstance(
      INetworkManager networkManager, Gson gson) {
    return new ChangeGreetingUseCase(networkManager, gson);
  }
}
