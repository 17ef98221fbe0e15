/*
 * Produces UnblockAllNumbersUseCase objects for Dagger from providers for a network manager, a
 * contact repository and a Gson instance. No scheduler is injected here. get() resolves the three
 * providers in order and passes them through newInstance to the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

/**
 * A {@link Factory} for {@link UnblockAllNumbersUseCase}.
 *
 * @see UnblockAllNumbersUseCase
 */
public final class UnblockAllNumbersUseCase_Factory implements Factory<UnblockAllNumbersUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public UnblockAllNumbersUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UnblockAllNumbersUseCase get() {
    // Providers are read on each call, so each use case receives whatever its providers return at
    // that moment, and every call yields a new object.
    return newInstance(networkManagerProvider.get(), contactRepositoryProvider.get(), gsonProvider.get());
  }

  public static UnblockAllNumbersUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Gson> gsonProvider) {
    return new UnblockAllNumbersUseCase_Factory(networkManagerProvider, contactRepositoryProvider, gsonProvider);
  }

  /**
   * Direct construction path for callers that already own the three dependencies and do not need
   * Provider indirection.
   */
  public static UnblockAllNumbersUseCase newInstance(INetworkManager networkManager,
      IContactRepository contactRepository, Gson gson) {
    return new UnblockAllNumbersUseCase(networkManager, contactRepository, gson);
  }
}
