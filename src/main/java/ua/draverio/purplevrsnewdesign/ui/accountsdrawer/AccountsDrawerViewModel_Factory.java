/*
 * Supplies AccountsDrawerViewModel objects to Dagger from fourteen dependencies, among them an
 * Android Resources object alongside the analytics logger and the use cases. Construction, or the
 * static create, merely records one Provider for each dependency. Every get call then resolves all
 * fourteen providers and hands the values to newInstance, which invokes the view model's
 * constructor, so no view model is cached or reused here. The field list, the parameter lists of
 * the constructor, create and newInstance, and both positional calls share one order and must
 * change together.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SignOutAllAccountsUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase;

public final class AccountsDrawerViewModel_Factory implements Factory<AccountsDrawerViewModel> {
  /**
   * All fields are final Providers set once in the constructor; holding Providers rather than
   * values defers every lookup until get.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider;

  /**
   * Resources is a platform type but is resolved through its Provider exactly like the use cases;
   * this factory gives it no special handling.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<PerformSIPRegistrationUseCase> performSIPRegProvider;

  /**
   * The field name drops the Get and Accounts parts of its type,
   * GetAccountsSIPRegistrationStatesUseCase; the parameter lists use the same shortened name.
   */
  private final Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider;

  private final Provider<SelectAccountUseCase> selectAccountUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SignOutAllAccountsUserUseCase> signOutAllAccountsUserUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

  private final Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider;

  private final Provider<ReloginUserUseCase> reloginUserUseCaseProvider;

  /**
   * Last dependency in every list, so it is the final argument handed to the view model.
   */
  private final Provider<RemoveUserUseCase> removeUserUseCaseProvider;

  /**
   * Only assigns the providers. No Provider.get is called, so building this factory never
   * constructs a use case, and a null provider goes unnoticed until get dereferences it.
   */
  public AccountsDrawerViewModel_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SignOutAllAccountsUserUseCase> signOutAllAccountsUserUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.getPopLightsFeatureStateUseCaseProvider = getPopLightsFeatureStateUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.performSIPRegProvider = performSIPRegProvider;
    this.sipRegistrationStateUseCaseProvider = sipRegistrationStateUseCaseProvider;
    this.selectAccountUseCaseProvider = selectAccountUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.signOutAllAccountsUserUseCaseProvider = signOutAllAccountsUserUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.registerPushNotificationsUseCaseProvider = registerPushNotificationsUseCaseProvider;
    this.getPushNotificationTokenUseCaseProvider = getPushNotificationTokenUseCaseProvider;
    this.reloginUserUseCaseProvider = reloginUserUseCaseProvider;
    this.removeUserUseCaseProvider = removeUserUseCaseProvider;
  }

  /**
   * Resolves the fourteen providers in the written order, because Java evaluates arguments left to
   * right. For example, if resourcesProvider (third) throws, the analytics logger and the
   * pop-lights feature state use case have already been fetched, the other eleven have not, and
   * nothing is constructed. Each successful call yields a distinct view model.
   */
  @Override
  public AccountsDrawerViewModel get() {
    return newInstance(analyticsLoggerProvider.get(), getPopLightsFeatureStateUseCaseProvider.get(), resourcesProvider.get(), getUserListUseCaseProvider.get(), performSIPRegProvider.get(), sipRegistrationStateUseCaseProvider.get(), selectAccountUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), signOutAllAccountsUserUseCaseProvider.get(), loginUseCaseProvider.get(), registerPushNotificationsUseCaseProvider.get(), getPushNotificationTokenUseCaseProvider.get(), reloginUserUseCaseProvider.get(), removeUserUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it returns a fresh factory holding the same providers
   * and resolves none of them.
   */
  public static AccountsDrawerViewModel_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<GetAccountsSIPRegistrationStatesUseCase> sipRegistrationStateUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SignOutAllAccountsUserUseCase> signOutAllAccountsUserUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider) {
    return new AccountsDrawerViewModel_Factory(analyticsLoggerProvider, getPopLightsFeatureStateUseCaseProvider, resourcesProvider, getUserListUseCaseProvider, performSIPRegProvider, sipRegistrationStateUseCaseProvider, selectAccountUseCaseProvider, getCurrentUserUseCaseProvider, signOutAllAccountsUserUseCaseProvider, loginUseCaseProvider, registerPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, reloginUserUseCaseProvider, removeUserUseCaseProvider);
  }

  /**
   * Direct path for callers that already hold all fourteen dependencies. get delegates here, which
   * keeps a single construction point, so the view model's constructor signature and this
   * parameter list must stay in step.
   */
  public static AccountsDrawerViewModel newInstance(IAnalyticsLogger analyticsLogger,
      GetPopLightsFeatureStateUseCase getPopLightsFeatureStateUseCase, Resources resources,
      GetUserListUseCase getUserListUseCase, PerformSIPRegistrationUseCase performSIPReg,
      GetAccountsSIPRegistrationStatesUseCase sipRegistrationStateUseCase,
      SelectAccountUseCase selectAccountUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      SignOutAllAccountsUserUseCase signOutAllAccountsUserUseCase, LoginUseCase loginUseCase,
      RegisterPushNotificationsUseCase registerPushNotificationsUseCase,
      GetPushNotificationTokenUseCase getPushNotificationTokenUseCase,
      ReloginUserUseCase reloginUserUseCase, RemoveUserUseCase removeUserUseCase) {
    // Passes the arguments positionally in the order received; reordering them here without
    // reordering the view model's constructor would hand values to the wrong parameters or fail to
    // compile.
    return new AccountsDrawerViewModel(analyticsLogger, getPopLightsFeatureStateUseCase, resources, getUserListUseCase, performSIPReg, sipRegistrationStateUseCase, selectAccountUseCase, getCurrentUserUseCase, signOutAllAccountsUserUseCase, loginUseCase, registerPushNotificationsUseCase, getPushNotificationTokenUseCase, reloginUserUseCase, removeUserUseCase);
  }
}
