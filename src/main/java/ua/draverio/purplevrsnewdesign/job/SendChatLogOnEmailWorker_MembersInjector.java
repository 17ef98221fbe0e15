/*
 * Fills SendChatLogOnEmailWorker's dependency fields. Dagger builds it with create() from four
 * providers. injectMembers pulls a network manager, a contact repository, a GetUserByIDUseCase and
 * a Gson from them, then writes each one through its static setter. The worker must be injected
 * this way before its fields are used, because construction alone leaves them unset. The static
 * setters can also be called directly to place a specific instance into one field.
 */
package ua.draverio.purplevrsnewdesign.job;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SendChatLogOnEmailWorker_MembersInjector implements MembersInjector<SendChatLogOnEmailWorker> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  public SendChatLogOnEmailWorker_MembersInjector(Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.getUserByIDUseCaseProvider = getUserByIDUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SendChatLogOnEmailWorker> create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider, Provider<Gson> gsonProvider) {
    return new SendChatLogOnEmailWorker_MembersInjector(networkManagerProvider, contactRepositoryProvider, getUserByIDUseCaseProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SendChatLogOnEmailWorker instance) {
    // Each provider's get() runs on every injection, in the order network manager, contact
    // repository, use case, Gson. A provider that throws therefore leaves only the fields before
    // it assigned.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectGetUserByIDUseCase(instance, getUserByIDUseCaseProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * These setters assign the worker's fields directly, so those fields cannot be private. They
   * must stay visible to this class in the same package.
   */
  public static void injectNetworkManager(SendChatLogOnEmailWorker instance,
      INetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectContactRepository(SendChatLogOnEmailWorker instance,
      IContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectGetUserByIDUseCase(SendChatLogOnEmailWorker instance,
      GetUserByIDUseCase getUserByIDUseCase) {
    instance.getUserByIDUseCase = getUserByIDUseCase;
  }

  public static void injectGson(SendChatLogOnEmailWorker instance, Gson gson) {
    instance.gson = gson;
  }
}
