/*
 * Builds AccountsDetailsDrawerViewModel instances for Dagger from fifteen dependencies. The
 * constructor and the static create method only store one javax.inject.Provider per dependency,
 * and nothing is resolved at that point. Each call to get asks every stored Provider for its value
 * and passes the results to newInstance, which calls the view model's constructor, so every get
 * yields a new view model. The field list and the parameter lists of the constructor, create and
 * newInstance share one order, and the positional calls between them depend on it.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase;
import ua.draverio.purplevrsnewdesign.usecase.StopSIPServiceUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserLocallyUseCase;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class AccountsDetailsDrawerViewModel_Factory implements Factory<AccountsDetailsDrawerViewModel> {
  /**
   * Each field holds a Provider rather than an object, so the dependency is fetched only when get
   * runs; the fields are final and are set once by the constructor.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider;

  /**
   * Named performSIPRegProvider although it holds a PerformSIPRegistrationUseCase provider; the
   * same short name is used as the parameter in the constructor, create and newInstance.
   */
  private final Provider<PerformSIPRegistrationUseCase> performSIPRegProvider;

  private final Provider<SelectAccountUseCase> selectAccountUseCaseProvider;

  private final Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<UpdateUserLocallyUseCase> updateUserLocallyUseCaseProvider;

  private final Provider<RemoveUserUseCase> removeUserUseCaseProvider;

  private final Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

  private final Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider;

  private final Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider;

  private final Provider<ReloginUserUseCase> reloginUserUseCaseProvider;

  private final Provider<StopSIPServiceUseCase> stopSIPServiceUseCaseProvider;

  /**
   * The last of the fifteen; its value is the final argument in get and newInstance, matching its
   * place in the constructor.
   */
  private final Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider;

  /**
   * Stores the providers without calling them, so a provider that would fail only fails later
   * inside get; no argument is checked for null here, and a null Provider shows up as a
   * NullPointerException on the first get.
   */
  public AccountsDetailsDrawerViewModel_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<UpdateUserLocallyUseCase> updateUserLocallyUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<StopSIPServiceUseCase> stopSIPServiceUseCaseProvider,
      Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.removeOrDiactivateUserUseCaseProvider = removeOrDiactivateUserUseCaseProvider;
    this.performSIPRegProvider = performSIPRegProvider;
    this.selectAccountUseCaseProvider = selectAccountUseCaseProvider;
    this.getUserByIDUseCaseProvider = getUserByIDUseCaseProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.updateUserLocallyUseCaseProvider = updateUserLocallyUseCaseProvider;
    this.removeUserUseCaseProvider = removeUserUseCaseProvider;
    this.registerPushNotificationsUseCaseProvider = registerPushNotificationsUseCaseProvider;
    this.unregisterPushNotificationsUseCaseProvider = unregisterPushNotificationsUseCaseProvider;
    this.getPushNotificationTokenUseCaseProvider = getPushNotificationTokenUseCaseProvider;
    this.reloginUserUseCaseProvider = reloginUserUseCaseProvider;
    this.stopSIPServiceUseCaseProvider = stopSIPServiceUseCaseProvider;
    this.observeSIPRegistrationStateUseCaseProvider = observeSIPRegistrationStateUseCaseProvider;
  }

  /**
   * Calls the fifteen providers in argument order, because Java evaluates arguments left to right,
   * and only then constructs. If, say, the fourth provider (performSIPRegProvider) throws, the
   * remaining eleven are never asked and no view model is created. A fresh view model comes back
   * on every call; whether the dependencies themselves are shared depends on how each Provider is
   * bound.
   */
  @Override
  public AccountsDetailsDrawerViewModel get() {
    return newInstance(analyticsLoggerProvider.get(), getUserListUseCaseProvider.get(), removeOrDiactivateUserUseCaseProvider.get(), performSIPRegProvider.get(), selectAccountUseCaseProvider.get(), getUserByIDUseCaseProvider.get(), sipRegistrationManagerProvider.get(), updateUserLocallyUseCaseProvider.get(), removeUserUseCaseProvider.get(), registerPushNotificationsUseCaseProvider.get(), unregisterPushNotificationsUseCaseProvider.get(), getPushNotificationTokenUseCaseProvider.get(), reloginUserUseCaseProvider.get(), stopSIPServiceUseCaseProvider.get(), observeSIPRegistrationStateUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor that returns a new factory over the same fifteen providers;
   * like the constructor it performs no lookup, so it is cheap to call while the graph is built.
   */
  public static AccountsDetailsDrawerViewModel_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<UpdateUserLocallyUseCase> updateUserLocallyUseCaseProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<StopSIPServiceUseCase> stopSIPServiceUseCaseProvider,
      Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider) {
    return new AccountsDetailsDrawerViewModel_Factory(analyticsLoggerProvider, getUserListUseCaseProvider, removeOrDiactivateUserUseCaseProvider, performSIPRegProvider, selectAccountUseCaseProvider, getUserByIDUseCaseProvider, sipRegistrationManagerProvider, updateUserLocallyUseCaseProvider, removeUserUseCaseProvider, registerPushNotificationsUseCaseProvider, unregisterPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, reloginUserUseCaseProvider, stopSIPServiceUseCaseProvider, observeSIPRegistrationStateUseCaseProvider);
  }

  /**
   * Takes ready objects instead of providers, so a caller that already holds the dependencies can
   * build the view model without any Provider. get routes through here, so a change to the view
   * model's constructor signature must be mirrored in this parameter list, in get, in create, in
   * the constructor and in the fields.
   */
  public static AccountsDetailsDrawerViewModel newInstance(IAnalyticsLogger analyticsLogger,
      GetUserListUseCase getUserListUseCase,
      RemoveOrDiactivateUserUseCase removeOrDiactivateUserUseCase,
      PerformSIPRegistrationUseCase performSIPReg, SelectAccountUseCase selectAccountUseCase,
      GetUserByIDUseCase getUserByIDUseCase, ISIPRegistrationManager sipRegistrationManager,
      UpdateUserLocallyUseCase updateUserLocallyUseCase, RemoveUserUseCase removeUserUseCase,
      RegisterPushNotificationsUseCase registerPushNotificationsUseCase,
      UnregisterPushNotificationsUseCase unregisterPushNotificationsUseCase,
      GetPushNotificationTokenUseCase getPushNotificationTokenUseCase,
      ReloginUserUseCase reloginUserUseCase, StopSIPServiceUseCase stopSIPServiceUseCase,
      ObserveSIPRegistrationStateUseCase observeSIPRegistrationStateUseCase) {
    // Argument order must match the view model constructor's parameter order exactly; this is the
    // only place in the class where the view model is constructed.
    return new AccountsDetailsDrawerViewModel(analyticsLogger, getUserListUseCase, removeOrDiactivateUserUseCase, performSIPReg, selectAccountUseCase, getUserByIDUseCase, sipRegistrationManager, updateUserLocallyUseCase, removeUserUseCase, registerPushNotificationsUseCase, unregisterPushNotificationsUseCase, getPushNotificationTokenUseCase, reloginUserUseCase, stopSIPServiceUseCase, observeSIPRegistrationStateUseCase);
  }
}
