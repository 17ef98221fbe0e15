/*
 * Dagger members injector for PushNotificationService. It holds one Provider per @Inject field,
 * and in injectMembers it pulls a value from each and writes it straight into the matching field
 * of the service. Because the static inject methods assign the fields directly, those fields must
 * stay non-private and in this package. Adding, renaming or removing an @Inject field in the
 * service needs the matching provider field, constructor parameter, create parameter and setter
 * changed here as well. Whether each get returns a shared or a new object is decided by the
 * provider's binding, not by this class.
 */
package ua.draverio.purplevrsnewdesign.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks for the instances at
   * that moment.
   */
  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider;

  /**
   * Stores the seven providers exactly as given, with no null check; the parameter order is the
   * same as in create.
   */
  public PushNotificationService_MembersInjector(Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.registerPushNotificationsUseCaseProvider = registerPushNotificationsUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.performSIPRegistrationUseCaseProvider = performSIPRegistrationUseCaseProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same parameter order.
   */
  public static MembersInjector<PushNotificationService> create(
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider) {
    return new PushNotificationService_MembersInjector(sdkManagerProvider,
        sipRegistrationManagerProvider, userRepositoryProvider,
        registerPushNotificationsUseCaseProvider, getUserListUseCaseProvider,
        getCurrentUserUseCaseProvider, performSIPRegistrationUseCaseProvider);
  }

  /**
   * Calls get on every provider exactly once per call and assigns the results in field order. No
   * assignment depends on another, so the order only decides when each provider is asked.
   */
  @Override
  public void injectMembers(PushNotificationService instance) {
    injectSdkManager(instance, sdkManagerProvider.get());
    injectSipRegistrationManager(instance, sipRegistrationManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRegisterPushNotificationsUseCase(instance, registerPushNotificationsUseCaseProvider.get());
    injectGetUserListUseCase(instance, getUserListUseCaseProvider.get());
    injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    injectPerformSIPRegistrationUseCase(instance, performSIPRegistrationUseCaseProvider.get());
  }

  /**
   * Each static setter writes one field with no check, so a null from a provider leaves that field
   * null. A setter can also be called on its own, outside injectMembers.
   */
  public static void injectSdkManager(PushNotificationService instance, ISDKManager sdkManager) {
    instance.sdkManager = sdkManager;
  }

  public static void injectSipRegistrationManager(PushNotificationService instance,
      ISIPRegistrationManager sipRegistrationManager) {
    instance.sipRegistrationManager = sipRegistrationManager;
  }

  public static void injectUserRepository(PushNotificationService instance,
      IUserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRegisterPushNotificationsUseCase(PushNotificationService instance,
      RegisterPushNotificationsUseCase registerPushNotificationsUseCase) {
    instance.registerPushNotificationsUseCase = registerPushNotificationsUseCase;
  }

  public static void injectGetUserListUseCase(PushNotificationService instance,
      GetUserListUseCase getUserListUseCase) {
    instance.getUserListUseCase = getUserListUseCase;
  }

  public static void injectGetCurrentUserUseCase(PushNotificationService instance,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    instance.getCurrentUserUseCase = getCurrentUserUseCase;
  }

  public static void injectPerformSIPRegistrationUseCase(PushNotificationService instance,
      PerformSIPRegistrationUseCase performSIPRegistrationUseCase) {
    instance.performSIPRegistrationUseCase = performSIPRegistrationUseCase;
  }
}
