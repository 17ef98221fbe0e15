/*
 * Builds DeleteContactUseCase objects for Dagger from four providers: network manager, contact
 * repository, user repository and Gson. Each is stored unresolved and read only inside get().
 * get() passes the four values through newInstance to the use case constructor, in that same
 * order.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

/**
 * A {@link Factory} for {@link DeleteContactUseCase}.
 *
 * @see DeleteContactUseCase
 */
public final class DeleteContactUseCase_Factory implements Factory<DeleteContactUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps the providers as given; no provider is queried during construction, so an unready
   * binding only matters once get() runs.
   */
  public DeleteContactUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeleteContactUseCase get() {
    // A new DeleteContactUseCase is built on each call, with all four dependencies freshly pulled
    // from their providers.
    return newInstance(networkManagerProvider.get(), contactRepositoryProvider.get(), userRepositoryProvider.get(), gsonProvider.get());
  }

  public static DeleteContactUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<Gson> gsonProvider) {
    return new DeleteContactUseCase_Factory(networkManagerProvider, contactRepositoryProvider, userRepositoryProvider, gsonProvider);
  }

  /**
   * Callers holding resolved dependencies can build the use case here, passing them in the order
   * network manager, contact repository, user repository, Gson.
   */
  public static DeleteContactUseCase newInstance(INetworkManager networkManager,
      IContactRepository contactRepository, IUserRepository userRepository, Gson gson) {
    return new DeleteContactUseCase(networkManager, contactRepository, userRepository, gson);
  }
}
