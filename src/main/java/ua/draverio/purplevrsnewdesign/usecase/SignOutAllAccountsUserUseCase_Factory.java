/*
 * Builds SignOutAllAccountsUserUseCase objects whose dependencies are mostly other use cases:
 * providers for GetUserListUseCase, UnregisterPushNotificationsUseCase and
 * RemoveOrDiactivateUserUseCase, plus an ISIPRegistrationManager provider. get() resolves all four
 * and passes them to newInstance, which calls the constructor, so each get() yields a new sign-out
 * use case. Unlike most factories here, it takes no Scheduler providers.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class SignOutAllAccountsUserUseCase_Factory implements Factory<SignOutAllAccountsUserUseCase> {
  /**
   * Because this holds providers rather than finished use cases, the nested use cases are not
   * obtained until get() runs. This factory can therefore be constructed before any of them has
   * been resolved.
   */
  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider;

  private final Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  public SignOutAllAccountsUserUseCase_Factory(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider) {
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.unregisterPushNotificationsUseCaseProvider = unregisterPushNotificationsUseCaseProvider;
    this.removeOrDiactivateUserUseCaseProvider = removeOrDiactivateUserUseCaseProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
  }

  @Override
  public SignOutAllAccountsUserUseCase get() {
    // Each nested use case comes from its own provider on every call. How many sign-out objects
    // share one nested use case depends entirely on how those providers are bound.
    return newInstance(getUserListUseCaseProvider.get(), unregisterPushNotificationsUseCaseProvider.get(), removeOrDiactivateUserUseCaseProvider.get(), sipRegistrationManagerProvider.get());
  }

  public static SignOutAllAccountsUserUseCase_Factory create(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider) {
    return new SignOutAllAccountsUserUseCase_Factory(getUserListUseCaseProvider, unregisterPushNotificationsUseCaseProvider, removeOrDiactivateUserUseCaseProvider, sipRegistrationManagerProvider);
  }

  public static SignOutAllAccountsUserUseCase newInstance(GetUserListUseCase getUserListUseCase,
      UnregisterPushNotificationsUseCase unregisterPushNotificationsUseCase,
      RemoveOrDiactivateUserUseCase removeOrDiactivateUserUseCase,
      ISIPRegistrationManager sipRegistrationManager) {
    return new SignOutAllAccountsUserUseCase(getUserListUseCase, unregisterPushNotificationsUseCase, removeOrDiactivateUserUseCase, sipRegistrationManager);
  }
}
