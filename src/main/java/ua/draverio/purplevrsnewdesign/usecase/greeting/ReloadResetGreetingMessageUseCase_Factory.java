/*
 * Produces ReloadResetGreetingMessageUseCase objects from two providers, one for the network
 * manager and one for Gson. The providers are stored once and read again on every get call, which
 * always returns a new use case. The newInstance method builds one directly from ready values.
 */
package ua.draverio.purplevrsnewdesign.usecase.greeting;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

public final class ReloadResetGreetingMessageUseCase_Factory
    implements Factory<ReloadResetGreetingMessageUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ReloadResetGreetingMessageUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReloadResetGreetingMessageUseCase get() {
    // Both providers are read only here, so any failure in resolving a dependency shows up on get
    // and not at construction.
    return new ReloadResetGreetingMessageUseCase(networkManagerProvider.get(), gsonProvider.get());
  }

  public static ReloadResetGreetingMessageUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider) {
    return new ReloadResetGreetingMessageUseCase_Factory(networkManagerProvider, gsonProvider);
  }

  public static ReloadResetGreetingMessageUseCase newInstance(
      INetworkManager networkManager, Gson gson) {
    return new ReloadResetGreetingMessageUseCase(networkManager, gson);
  }
}
