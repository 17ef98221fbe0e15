/*
 * Supplies RemoveMailUseCase objects built from a settings repository, a mail repository, a Gson
 * instance and a network manager. The four providers are stored once and read on each get call, so
 * every call builds a separate use case. The static create method wraps providers, while
 * newInstance takes the four values directly.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.network.INetworkManager;

public final class RemoveMailUseCase_Factory implements Factory<RemoveMailUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<IPurpleMailRepository> mailRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The field is declared with the INetworkManager interface type, so the provider may yield any
   * implementation bound to it.
   */
  private final Provider<INetworkManager> networkManagerImplProvider;

  public RemoveMailUseCase_Factory(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerImplProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.networkManagerImplProvider = networkManagerImplProvider;
  }

  @Override
  public RemoveMailUseCase get() {
    // The order here is settings repository, mail repository, Gson, network manager. Each type is
    // distinct, so a reordering against the use case constructor fails to compile and does not
    // swap values silently.
    return new RemoveMailUseCase(
        settingsRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        gsonProvider.get(),
        networkManagerImplProvider.get());
  }

  public static RemoveMailUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerImplProvider) {
    return new RemoveMailUseCase_Factory(
        settingsRepositoryProvider,
        mailRepositoryProvider,
        gsonProvider,
        networkManagerImplProvider);
  }

  public static RemoveMailUseCase newInstance(
      ISettingsRepository settingsRepository,
      IPurpleMailRepository mailRepository,
      Gson gson,
      INetworkManager networkManagerImpl) {
    return new RemoveMailUseCase(
        settingsRepository, mailRepository, gson, networkManagerImpl);
  }
}
