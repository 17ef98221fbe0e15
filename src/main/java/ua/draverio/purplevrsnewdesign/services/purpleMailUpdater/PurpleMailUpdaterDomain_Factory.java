/*
 * Builds PurpleMailUpdaterDomain objects for injection: four providers are kept, and each get call
 * reads the context, network manager, Gson and repository providers in that order and passes them
 * to newInstance.
 */
package ua.draverio.purplevrsnewdesign.services.purpleMailUpdater;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.network.INetworkManager;

public final class PurpleMailUpdaterDomain_Factory implements Factory<PurpleMailUpdaterDomain> {
  private final Provider<Context> contextProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IPurpleMailRepository> purpleMailRepositoryProvider;

  public PurpleMailUpdaterDomain_Factory(Provider<Context> contextProvider,
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPurpleMailRepository> purpleMailRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
    this.purpleMailRepositoryProvider = purpleMailRepositoryProvider;
  }

  @Override
  public PurpleMailUpdaterDomain get() {
    // Argument order must match the domain constructor: context, network manager, Gson,
    // repository, which differs from the order the fields are assigned there.
    return newInstance(contextProvider.get(), networkManagerProvider.get(), gsonProvider.get(), purpleMailRepositoryProvider.get());
  }

  public static PurpleMailUpdaterDomain_Factory create(Provider<Context> contextProvider,
      Provider<INetworkManager> networkManagerProvider, Provider<Gson> gsonProvider,
      Provider<IPurpleMailRepository> purpleMailRepositoryProvider) {
    return new PurpleMailUpdaterDomain_Factory(contextProvider, networkManagerProvider, gsonProvider, purpleMailRepositoryProvider);
  }

  public static PurpleMailUpdaterDomain newInstance(Context context, INetworkManager networkManager,
      Gson gson, IPurpleMailRepository purpleMailRepository) {
    // The domain constructor is public, so this only builds one from ready values; every call
    // returns a new domain.
    return new PurpleMailUpdaterDomain(context, networkManager, gson, purpleMailRepository);
  }
}
