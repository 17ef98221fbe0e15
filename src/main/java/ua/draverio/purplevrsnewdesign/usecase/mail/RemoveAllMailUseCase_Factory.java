/*
 * Builds RemoveAllMailUseCase objects from a user repository, a mail repository, a Gson instance
 * and a network manager, each reached through a provider. The constructor or create keeps the
 * providers, and every get call resolves all four again to build a new use case. The newInstance
 * method builds the use case from values the caller already holds, in the same order.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class RemoveAllMailUseCase_Factory implements Factory<RemoveAllMailUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IPurpleMailRepository> mailRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed as the INetworkManager interface, so whatever implementation is bound to that interface
   * is injected here.
   */
  private final Provider<INetworkManager> networkManagerImplProvider;

  public RemoveAllMailUseCase_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerImplProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.networkManagerImplProvider = networkManagerImplProvider;
  }

  @Override
  public RemoveAllMailUseCase get() {
    // The argument order is user repository, mail repository, Gson, network manager, and it must
    // stay aligned with the RemoveAllMailUseCase constructor. All four types differ, so the
    // compiler rejects any misordering.
    return new RemoveAllMailUseCase(
        userRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        gsonProvider.get(),
        networkManagerImplProvider.get());
  }

  public static RemoveAllMailUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerImplProvider) {
    return new RemoveAllMailUseCase_Factory(
        userRepositoryProvider,
        mailRepositoryProvider,
        gsonProvider,
        networkManagerImplProvider);
  }

  public static RemoveAllMailUseCase newInstance(
      IUserRepository userRepository,
      IPurpleMailRepository mailRepository,
      Gson gson,
      INetworkManager networkManagerImpl) {
    return new RemoveAllMailUseCase(
        userRepository, mailRepository, gson, networkManagerImpl);
  }
}
