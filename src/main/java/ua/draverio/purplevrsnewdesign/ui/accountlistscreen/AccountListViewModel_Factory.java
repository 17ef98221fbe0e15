/*
 * Builds AccountListViewModel objects from twenty providers, one per constructor argument: an
 * analytics logger, the pop-light feature state, Android Resources, and use cases covering user
 * lists, removal, SIP registration, account selection, avatars, push notifications, environment
 * and relogin. create or the constructor only stores the providers; each get call then asks every
 * provider for a value and passes all twenty to newInstance, which calls the view model
 * constructor. The factory keeps no other state, and one argument order is kept across the
 * constructor, create, get and newInstance.
 */
package ua.draverio.purplevrsnewdesign.ui.accountlistscreen;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountAvatarUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentDayUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetNoPasswordUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByServerIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVersionNameUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase;

/**
 * Implementing Dagger's Factory lets a component use this object as a Provider of
 * AccountListViewModel; get is the only instance method that produces a view model from the stored
 * providers.
 */
public final class AccountListViewModel_Factory implements Factory<AccountListViewModel> {
  /**
   * Fields hold providers rather than instances, so every get call draws values again; whether
   * those are new objects or shared ones is decided by the bindings behind each provider, not
   * here.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<RemoveUserUseCase> removeUserUseCaseProvider;

  private final Provider<RemoveUserPasswordUseCase> removeUserPasswordUseCaseProvider;

  private final Provider<GetVersionNameUseCase> versionNameUseCaseProvider;

  private final Provider<PerformSIPRegistrationUseCase> performSIPRegProvider;

  private final Provider<GetDeviceIdUseCase> deviceIdUseCaseProvider;

  /**
   * Field names do not always mirror their types, as here and in versionNameUseCaseProvider,
   * performSIPRegProvider and deviceIdUseCaseProvider, so match by type when adding or reordering
   * dependencies.
   */
  private final Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider;

  private final Provider<SelectAccountUseCase> selectAccountUseCaseProvider;

  private final Provider<GetUserByServerIDUseCase> getUserByServerIDUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetAccountAvatarUseCase> getAccountAvatarUseCaseProvider;

  private final Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

  private final Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  private final Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider;

  private final Provider<ReloginUserUseCase> reloginUserUseCaseProvider;

  /**
   * Stores each provider without calling it or checking for null, so building the factory has no
   * side effects and a null provider only fails later, with a NullPointerException, when get
   * reaches it.
   */
  public AccountListViewModel_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<RemoveUserPasswordUseCase> removeUserPasswordUseCaseProvider,
      Provider<GetVersionNameUseCase> versionNameUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<GetDeviceIdUseCase> deviceIdUseCaseProvider,
      Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetUserByServerIDUseCase> getUserByServerIDUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAccountAvatarUseCase> getAccountAvatarUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider) {
    // The twenty assignments only copy references; parameter order here must match create, which
    // forwards its arguments positionally.
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.getPopLightsFeatureStateUseCaseProvider = getPopLightsFeatureStateUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.getCurrentDayUseCaseProvider = getCurrentDayUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.removeUserUseCaseProvider = removeUserUseCaseProvider;
    this.removeUserPasswordUseCaseProvider = removeUserPasswordUseCaseProvider;
    this.versionNameUseCaseProvider = versionNameUseCaseProvider;
    this.performSIPRegProvider = performSIPRegProvider;
    this.deviceIdUseCaseProvider = deviceIdUseCaseProvider;
    this.sipRegistrationStateUseCaseProvider = sipRegistrationStateUseCaseProvider;
    this.selectAccountUseCaseProvider = selectAccountUseCaseProvider;
    this.getUserByServerIDUseCaseProvider = getUserByServerIDUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getAccountAvatarUseCaseProvider = getAccountAvatarUseCaseProvider;
    this.registerPushNotificationsUseCaseProvider = registerPushNotificationsUseCaseProvider;
    this.getPushNotificationTokenUseCaseProvider = getPushNotificationTokenUseCaseProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
    this.getNoPasswordUserUseCaseProvider = getNoPasswordUserUseCaseProvider;
    // Once construction ends, all twenty final fields are visible to other threads, so the factory
    // itself can be shared; how get behaves under concurrent calls still depends on the providers.
    this.reloginUserUseCaseProvider = reloginUserUseCaseProvider;
  }

  /**
   * Resolves all twenty dependencies on every call, left to right from the analytics logger to the
   * relogin use case; if any provider throws, the remaining ones are not asked, no view model is
   * built and the exception reaches the caller.
   */
  @Override
  public AccountListViewModel get() {
    // The value list mirrors newInstance's parameter order; the twenty declared types all differ,
    // so keep each position aligned by type when editing.
    return newInstance(analyticsLoggerProvider.get(), getPopLightsFeatureStateUseCaseProvider.get(),
        resourcesProvider.get(), getCurrentDayUseCaseProvider.get(), getUserListUseCaseProvider.get(), removeUserUseCaseProvider.get(), removeUserPasswordUseCaseProvider.get(), versionNameUseCaseProvider.get(), performSIPRegProvider.get(), deviceIdUseCaseProvider.get(), sipRegistrationStateUseCaseProvider.get(), selectAccountUseCaseProvider.get(), getUserByServerIDUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getAccountAvatarUseCaseProvider.get(), registerPushNotificationsUseCaseProvider.get(), getPushNotificationTokenUseCaseProvider.get(), getCurrentEnvironmentUseCaseProvider.get(), getNoPasswordUserUseCaseProvider.get(), reloginUserUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it returns a new factory on
   * every call and, like the constructor, resolves no provider.
   */
  public static AccountListViewModel_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<RemoveUserPasswordUseCase> removeUserPasswordUseCaseProvider,
      Provider<GetVersionNameUseCase> versionNameUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<GetDeviceIdUseCase> deviceIdUseCaseProvider,
      Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetUserByServerIDUseCase> getUserByServerIDUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAccountAvatarUseCase> getAccountAvatarUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider) {
    // Forwards the providers in the same positional order the constructor declares.
    return new AccountListViewModel_Factory(analyticsLoggerProvider, getPopLightsFeatureStateUseCaseProvider, resourcesProvider, getCurrentDayUseCaseProvider, getUserListUseCaseProvider, removeUserUseCaseProvider, removeUserPasswordUseCaseProvider, versionNameUseCaseProvider, performSIPRegProvider, deviceIdUseCaseProvider, sipRegistrationStateUseCaseProvider, selectAccountUseCaseProvider, getUserByServerIDUseCaseProvider, getCurrentUserUseCaseProvider, getAccountAvatarUseCaseProvider, registerPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, getCurrentEnvironmentUseCaseProvider, getNoPasswordUserUseCaseProvider, reloginUserUseCaseProvider);
  }

  /**
   * Builds one view model from dependencies the caller already holds, with no provider involved,
   * which is the same construction path get uses after resolving its providers.
   */
  public static AccountListViewModel newInstance(IAnalyticsLogger analyticsLogger,
      GetPopLightsFeatureStateUseCase getPopLightsFeatureStateUseCase, Resources resources,
      GetCurrentDayUseCase getCurrentDayUseCase, GetUserListUseCase getUserListUseCase,
      RemoveUserUseCase removeUserUseCase,
      RemoveUserPasswordUseCase removeUserPasswordUseCase,
      GetVersionNameUseCase versionNameUseCase, PerformSIPRegistrationUseCase performSIPReg,
      GetDeviceIdUseCase deviceIdUseCase,
      GetAccountsSIPRegistrationStatesUseCase sipRegistrationStateUseCase,
      SelectAccountUseCase selectAccountUseCase,
      GetUserByServerIDUseCase getUserByServerIDUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetAccountAvatarUseCase getAccountAvatarUseCase,
      RegisterPushNotificationsUseCase registerPushNotificationsUseCase,
      GetPushNotificationTokenUseCase getPushNotificationTokenUseCase,
      GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase,
      GetNoPasswordUserUseCase getNoPasswordUserUseCase,
      ReloginUserUseCase reloginUserUseCase) {
    // Passes the arguments straight to the AccountListViewModel constructor in declaration order;
    // adding or removing a dependency means changing this call, the parameters above, get, create,
    // the constructor and the field list together.
    return new AccountListViewModel(analyticsLogger, getPopLightsFeatureStateUseCase, resources, getCurrentDayUseCase, getUserListUseCase, removeUserUseCase, removeUserPasswordUseCase, versionNameUseCase, performSIPReg, deviceIdUseCase, sipRegistrationStateUseCase, selectAccountUseCase, getUserByServerIDUseCase, getCurrentUserUseCase, getAccountAvatarUseCase, registerPushNotificationsUseCase, getPushNotificationTokenUseCase, getCurrentEnvironmentUseCase, getNoPasswordUserUseCase, reloginUserUseCase);
  }
}
