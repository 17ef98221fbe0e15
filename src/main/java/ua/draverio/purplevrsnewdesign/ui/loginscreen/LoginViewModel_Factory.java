/*
 * Builds LoginViewModel instances for Dagger's dependency graph. The class holds one javax.inject
 * Provider for each constructor argument of LoginViewModel, and either create or the constructor
 * stores them. get() resolves every provider and forwards the 23 results, in a fixed order, to
 * newInstance, which calls the LoginViewModel constructor. Callers can also use newInstance
 * directly with ready-made objects and skip the providers. The providers are the only state kept,
 * so each get() call returns a new view model.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentDayUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetItrsCallGroupNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetNoPasswordUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPUnRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase;

import us.dorvobex.core.api.ISIPRegistrationManager;

/**
 * Implements Dagger's Factory, which is a Provider of LoginViewModel. Every field is final after
 * construction, so one factory can be asked for view models repeatedly.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Resolved first in get(), so on each call it is the first dependency obtained.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  /**
   * Supplies the argument that newInstance calls performSIPRegistrationUseCase. The shorter field
   * name is the only link, so match by type when tracing it.
   */
  private final Provider<PerformSIPRegistrationUseCase> performSIPRegProvider;

  /**
   * Despite its name, this provider yields a GetAccountsSIPRegistrationStatesUseCase, which
   * newInstance receives as getAccountsSIPRegistrationStatesUseCase.
   */
  private final Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider;

  /**
   * The one dependency typed as an interface from the us.dorvobex.core.api package rather than a
   * use case. The binding behind this Provider decides which implementation arrives.
   */
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<RemoveUserUseCase> removeUserUseCaseProvider;

  /**
   * The unregister and register push-notification use cases come through separate providers, and
   * get() resolves both on every call.
   */
  private final Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider;

  private final Provider<SwitchEnvironmentUseCase> switchEnvironmentUseCaseProvider;

  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  private final Provider<PerformSecretSIPUnRegistrationUseCase> performSecretSIPUnRegistrationUseCaseProvider;

  private final Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider;

  private final Provider<SelectAccountUseCase> selectAccountUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ReloginUserUseCase> reloginUserUseCaseProvider;

  private final Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider;

  private final Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider;

  private final Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider;

  private final Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

  /**
   * Android Resources are passed straight to the view model. Like the use cases, they are resolved
   * on each get() and not captured once here.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider;

  /**
   * Yields a GetItrsCallGroupNumbersUseCase, the last constructor argument. Its field name drops
   * the word Numbers.
   */
  private final Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupProvider;

  /**
   * Only stores the 23 providers and calls none of them, so building this factory creates no
   * dependency. A null provider is not rejected here; it fails only when get() dereferences it,
   * with a NullPointerException.
   */
  public LoginViewModel_Factory(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<SwitchEnvironmentUseCase> switchEnvironmentUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<PerformSecretSIPUnRegistrationUseCase> performSecretSIPUnRegistrationUseCaseProvider,
      Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider,
      Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider,
      Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupProvider) {
    // Plain assignments. Their order does not matter here, unlike in get(), where the argument
    // order is fixed.
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.getPopLightsFeatureStateUseCaseProvider = getPopLightsFeatureStateUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.performSIPRegProvider = performSIPRegProvider;
    this.sipRegistrationStateUseCaseProvider = sipRegistrationStateUseCaseProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.removeUserUseCaseProvider = removeUserUseCaseProvider;
    this.unregisterPushNotificationsUseCaseProvider = unregisterPushNotificationsUseCaseProvider;
    this.switchEnvironmentUseCaseProvider = switchEnvironmentUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
    this.performSecretSIPUnRegistrationUseCaseProvider = performSecretSIPUnRegistrationUseCaseProvider;
    this.performSecretSIPRegistrationUseCaseProvider = performSecretSIPRegistrationUseCaseProvider;
    this.selectAccountUseCaseProvider = selectAccountUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.reloginUserUseCaseProvider = reloginUserUseCaseProvider;
    this.getNoPasswordUserUseCaseProvider = getNoPasswordUserUseCaseProvider;
    this.getCurrentDayUseCaseProvider = getCurrentDayUseCaseProvider;
    this.getPushNotificationTokenUseCaseProvider = getPushNotificationTokenUseCaseProvider;
    this.registerPushNotificationsUseCaseProvider = registerPushNotificationsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.addDeviceInventoryUseCaseProvider = addDeviceInventoryUseCaseProvider;
    this.getItrsCallGroupProvider = getItrsCallGroupProvider;
  }

  /**
   * Produces a new LoginViewModel per call. Java evaluates the arguments left to right, so
   * providers are resolved in field-declaration order. If one throws, the providers before it have
   * already been resolved, the rest are never called, and no view model is built.
   */
  @Override
  public LoginViewModel get() {
    // Each get() must sit in the position that newInstance, and through it the LoginViewModel
    // constructor, expects. For example, the 21st value is Resources and the 23rd is the
    // call-group use case. Adding a dependency therefore means editing the field, the constructor,
    // create, this call and newInstance in the same slot.
    return newInstance(analyticsLoggerProvider.get(), getPopLightsFeatureStateUseCaseProvider.get(), getUserListUseCaseProvider.get(), performSIPRegProvider.get(), sipRegistrationStateUseCaseProvider.get(), sipRegistrationManagerProvider.get(), removeUserUseCaseProvider.get(), unregisterPushNotificationsUseCaseProvider.get(), switchEnvironmentUseCaseProvider.get(), getDeviceIdUseCaseProvider.get(), getCurrentEnvironmentUseCaseProvider.get(), performSecretSIPUnRegistrationUseCaseProvider.get(), performSecretSIPRegistrationUseCaseProvider.get(), selectAccountUseCaseProvider.get(), loginUseCaseProvider.get(), reloginUserUseCaseProvider.get(), getNoPasswordUserUseCaseProvider.get(), getCurrentDayUseCaseProvider.get(), getPushNotificationTokenUseCaseProvider.get(), registerPushNotificationsUseCaseProvider.get(), resourcesProvider.get(), addDeviceInventoryUseCaseProvider.get(), getItrsCallGroupProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same 23 parameters in the same order. It does
   * no validation or caching and simply returns a new factory holding the given providers.
   */
  public static LoginViewModel_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<SwitchEnvironmentUseCase> switchEnvironmentUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<PerformSecretSIPUnRegistrationUseCase> performSecretSIPUnRegistrationUseCaseProvider,
      Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider,
      Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider,
      Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupProvider) {
    // Passes each provider through unchanged in the order the constructor declares, so the field
    // that ends up holding a provider depends only on its position.
    return new LoginViewModel_Factory(analyticsLoggerProvider, getPopLightsFeatureStateUseCaseProvider, getUserListUseCaseProvider, performSIPRegProvider, sipRegistrationStateUseCaseProvider, sipRegistrationManagerProvider, removeUserUseCaseProvider, unregisterPushNotificationsUseCaseProvider, switchEnvironmentUseCaseProvider, getDeviceIdUseCaseProvider, getCurrentEnvironmentUseCaseProvider, performSecretSIPUnRegistrationUseCaseProvider, performSecretSIPRegistrationUseCaseProvider, selectAccountUseCaseProvider, loginUseCaseProvider, reloginUserUseCaseProvider, getNoPasswordUserUseCaseProvider, getCurrentDayUseCaseProvider, getPushNotificationTokenUseCaseProvider, registerPushNotificationsUseCaseProvider, resourcesProvider, addDeviceInventoryUseCaseProvider, getItrsCallGroupProvider);
  }

  /**
   * Builds a LoginViewModel from already-resolved objects without touching any Provider, so
   * callers can supply instances directly. get() also routes through here, which keeps
   * construction in one place.
   */
  public static LoginViewModel newInstance(IAnalyticsLogger analyticsLogger,
      GetPopLightsFeatureStateUseCase getPopLightsFeatureStateUseCase,
      GetUserListUseCase getUserListUseCase, PerformSIPRegistrationUseCase performSIPRegistrationUseCase,
      GetAccountsSIPRegistrationStatesUseCase getAccountsSIPRegistrationStatesUseCase,
      ISIPRegistrationManager sipRegistrationManager, RemoveUserUseCase removeUserUseCase,
      UnregisterPushNotificationsUseCase unregisterPushNotificationsUseCase,
      SwitchEnvironmentUseCase switchEnvironmentUseCase, GetDeviceIdUseCase getDeviceIdUseCase,
      GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase,
      PerformSecretSIPUnRegistrationUseCase performSecretSIPUnRegistrationUseCase,
      PerformSecretSIPRegistrationUseCase performSecretSIPRegistrationUseCase,
      SelectAccountUseCase selectAccountUseCase, LoginUseCase loginUseCase,
      ReloginUserUseCase reloginUserUseCase, GetNoPasswordUserUseCase getNoPasswordUserUseCase,
      GetCurrentDayUseCase getCurrentDayUseCase,
      GetPushNotificationTokenUseCase getPushNotificationTokenUseCase,
      RegisterPushNotificationsUseCase registerPushNotificationsUseCase, Resources resources,
      AddDeviceInventoryUseCase addDeviceInventoryUseCase,
      GetItrsCallGroupNumbersUseCase getItrsCallGroupNumbersUseCase) {
    // Forwards the 23 arguments to the LoginViewModel constructor in the order they arrive. No
    // value is checked or transformed here, so a null argument reaches the view model as it is.
    return new LoginViewModel(analyticsLogger, getPopLightsFeatureStateUseCase, getUserListUseCase, performSIPRegistrationUseCase, getAccountsSIPRegistrationStatesUseCase, sipRegistrationManager, removeUserUseCase, unregisterPushNotificationsUseCase, switchEnvironmentUseCase, getDeviceIdUseCase, getCurrentEnvironmentUseCase, performSecretSIPUnRegistrationUseCase, performSecretSIPRegistrationUseCase, selectAccountUseCase, loginUseCase, reloginUserUseCase, getNoPasswordUserUseCase, getCurrentDayUseCase, getPushNotificationTokenUseCase, registerPushNotificationsUseCase, resources, addDeviceInventoryUseCase, getItrsCallGroupNumbersUseCase);
  }
}
