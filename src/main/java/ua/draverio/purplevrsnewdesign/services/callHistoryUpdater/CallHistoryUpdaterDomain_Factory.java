/*
 * Dagger factory for CallHistoryUpdaterDomain. It keeps a provider for each of the four
 * constructor arguments and builds a new domain object from them whenever get is called.
 * newInstance builds one directly from values that are already resolved.
 */
package ua.draverio.purplevrsnewdesign.services.callHistoryUpdater;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

public final class CallHistoryUpdaterDomain_Factory implements Factory<CallHistoryUpdaterDomain> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<IContactRepository> contactsRepositoryProvider;

  public CallHistoryUpdaterDomain_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactsRepositoryProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  /**
   * Asks every provider for a value on each call, so each call returns a new domain object. The
   * arguments are passed in constructor order.
   */
  @Override
  public CallHistoryUpdaterDomain get() {
    return newInstance(networkManagerProvider.get(), gsonProvider.get(),
        callHistoryRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Forwards to the constructor with the same provider order.
   */
  public static CallHistoryUpdaterDomain_Factory create(
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactsRepositoryProvider) {
    return new CallHistoryUpdaterDomain_Factory(networkManagerProvider, gsonProvider,
        callHistoryRepositoryProvider, contactsRepositoryProvider);
  }

  /**
   * The constructor is package-private, so this static method is the way to build the domain from
   * given values outside the package.
   */
  public static CallHistoryUpdaterDomain newInstance(INetworkManager networkManager, Gson gson,
      ICallHistoryRepository callHistoryRepository, IContactRepository contactRepository) {
    return new CallHistoryUpdaterDomain(networkManager, gson, callHistoryRepository, contactRepository);
  }
}
