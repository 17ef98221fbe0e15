/*
 * Builds AccountSettingsViewModel instances from nine dependencies: an application Context, six
 * use cases, a SIP registration manager and a user repository. The constructor or create only
 * stores one provider for each dependency. get() resolves all nine and forwards them to
 * newInstance, which calls the view model's constructor with them in the same order. Nothing is
 * resolved before get() is called, so a dependency that cannot be provided only fails when a view
 * model is actually requested.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetAgreementsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;

import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * Supplies the Context that is passed to the view model as its first argument. It is resolved
   * again on each get() call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<GetAgreementsUseCase> getAgreementsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider;

  /**
   * Unlike the use case providers, this one and userRepositoryProvider supply interfaces from the
   * core API package and are handed to the view model without change.
   */
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * All nine providers are kept as given; none is called here, so building this factory is cheap
   * and has no side effects on the dependencies.
   */
  public AccountSettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetAgreementsUseCase> getAgreementsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.getAgreementsUseCaseProvider = getAgreementsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.unregisterPushNotificationsUseCaseProvider = unregisterPushNotificationsUseCaseProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Resolves every provider once per call, so each AccountSettingsViewModel gets whatever
    // instances the providers return at that moment. Two calls share objects only if a provider
    // returns the same instance both times.
    return newInstance(appContextProvider.get(), getUserListUseCaseProvider.get(), getAgreementsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), getLanguageUseCaseProvider.get(), unregisterPushNotificationsUseCaseProvider.get(), sipRegistrationManagerProvider.get(), userRepositoryProvider.get());
  }

  /**
   * A static entry point that matches the constructor; it takes the same nine providers in the
   * same order.
   */
  public static AccountSettingsViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetAgreementsUseCase> getAgreementsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new AccountSettingsViewModel_Factory(appContextProvider, getUserListUseCaseProvider, getAgreementsUseCaseProvider, getCurrentUserUseCaseProvider, updateUserUseCaseProvider, getLanguageUseCaseProvider, unregisterPushNotificationsUseCaseProvider, sipRegistrationManagerProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies. get() uses it, and it also serves
   * callers that already hold every dependency.
   */
  public static AccountSettingsViewModel newInstance(Context appContext,
      GetUserListUseCase getUserListUseCase, GetAgreementsUseCase getAgreementsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, UpdateUserUseCase updateUserUseCase,
      GetLanguageUseCase getLanguageUseCase,
      UnregisterPushNotificationsUseCase unregisterPushNotificationsUseCase,
      ISIPRegistrationManager sipRegistrationManager, IUserRepository userRepository) {
    return new AccountSettingsViewModel(appContext, getUserListUseCase, getAgreementsUseCase, getCurrentUserUseCase, updateUserUseCase, getLanguageUseCase, unregisterPushNotificationsUseCase, sipRegistrationManager, userRepository);
  }
}
