/*
 * Builds MainMenuDomain objects for Dagger from fifteen providers: a Gson instance, an Android
 * Context, a network manager, six core repositories and managers, and six use cases. The
 * constructor stores the providers unresolved. get() resolves all fifteen in one pass and forwards
 * them to newInstance, which calls the MainMenuDomain constructor in the same order. create wraps
 * the constructor, and newInstance can be used directly when the dependencies already exist.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetTooltipWasOpenedStatusUseCase;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class MainMenuDomain_Factory implements Factory<MainMenuDomain> {
  private final Provider<Gson> gsonProvider;

  /**
   * The Context provider is resolved on every get(), so each MainMenuDomain receives whatever
   * Context the binding supplies at that moment.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the network manager from the core network package, which is the third argument to
   * MainMenuDomain.
   */
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<IPurpleMailRepository> purpleMailRepositoryProvider;

  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * The remaining six providers supply use cases from the usecase packages, while the fields above
   * supply the core API layer directly.
   */
  private final Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider;

  private final Provider<RemoveUserUseCase> removeUserUseCaseProvider;

  /**
   * The field name drops the "get" prefix of GetTooltipWasOpenedStatusUseCase. It is the fifteenth
   * and last argument to MainMenuDomain.
   */
  private final Provider<GetTooltipWasOpenedStatusUseCase> tooltipWasOpenedStatusUseCaseProvider;

  /**
   * create, get() and newInstance all rely on this parameter order. All fifteen parameter types
   * are distinct, so swapping two of them fails to compile rather than silently miswiring.
   */
  public MainMenuDomain_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IPurpleMailRepository> purpleMailRepositoryProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<GetTooltipWasOpenedStatusUseCase> tooltipWasOpenedStatusUseCaseProvider) {
    // Nothing is resolved during construction, so building the factory triggers none of the
    // dependencies' own creation.
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.purpleMailRepositoryProvider = purpleMailRepositoryProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.unregisterPushNotificationsUseCaseProvider = unregisterPushNotificationsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.removeOrDiactivateUserUseCaseProvider = removeOrDiactivateUserUseCaseProvider;
    this.removeUserUseCaseProvider = removeUserUseCaseProvider;
    this.tooltipWasOpenedStatusUseCaseProvider = tooltipWasOpenedStatusUseCaseProvider;
  }

  @Override
  public MainMenuDomain get() {
    // Providers are resolved left to right in parameter order, so any work done while creating a
    // dependency happens in that sequence. Each call yields a new MainMenuDomain, and an exception
    // from any provider ends the call before the constructor runs.
    return newInstance(gsonProvider.get(), contextProvider.get(), networkManagerProvider.get(), settingsRepositoryProvider.get(), purpleMailRepositoryProvider.get(), callHistoryRepositoryProvider.get(), contactRepositoryProvider.get(), sipRegistrationManagerProvider.get(), userRepositoryProvider.get(), unregisterPushNotificationsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getUserListUseCaseProvider.get(), removeOrDiactivateUserUseCaseProvider.get(), removeUserUseCaseProvider.get(), tooltipWasOpenedStatusUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order.
   */
  public static MainMenuDomain_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<INetworkManager> networkManagerProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IPurpleMailRepository> purpleMailRepositoryProvider,
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<GetTooltipWasOpenedStatusUseCase> tooltipWasOpenedStatusUseCaseProvider) {
    // Passes the providers through untouched, in constructor order.
    return new MainMenuDomain_Factory(gsonProvider, contextProvider, networkManagerProvider, settingsRepositoryProvider, purpleMailRepositoryProvider, callHistoryRepositoryProvider, contactRepositoryProvider, sipRegistrationManagerProvider, userRepositoryProvider, unregisterPushNotificationsUseCaseProvider, getCurrentUserUseCaseProvider, getUserListUseCaseProvider, removeOrDiactivateUserUseCaseProvider, removeUserUseCaseProvider, tooltipWasOpenedStatusUseCaseProvider);
  }

  /**
   * Bypasses providers entirely: callers pass ready instances, which go to the MainMenuDomain
   * constructor unchanged, and this method makes no null check.
   */
  public static MainMenuDomain newInstance(Gson gson, Context context,
      INetworkManager networkManager, ISettingsRepository settingsRepository,
      IPurpleMailRepository purpleMailRepository, ICallHistoryRepository callHistoryRepository,
      IContactRepository contactRepository, ISIPRegistrationManager sipRegistrationManager,
      IUserRepository userRepository,
      UnregisterPushNotificationsUseCase unregisterPushNotificationsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, GetUserListUseCase getUserListUseCase,
      RemoveOrDiactivateUserUseCase removeOrDiactivateUserUseCase,
      RemoveUserUseCase removeUserUseCase,
      GetTooltipWasOpenedStatusUseCase tooltipWasOpenedStatusUseCase) {
    // Adding, removing or reordering a MainMenuDomain constructor parameter requires matching
    // changes here, in get(), in create, and in the constructor and fields above.
    return new MainMenuDomain(gson, context, networkManager, settingsRepository, purpleMailRepository, callHistoryRepository, contactRepository, sipRegistrationManager, userRepository, unregisterPushNotificationsUseCase, getCurrentUserUseCase, getUserListUseCase, removeOrDiactivateUserUseCase, removeUserUseCase, tooltipWasOpenedStatusUseCase);
  }
}
