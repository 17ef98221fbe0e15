/*
 * Builds LaunchViewModel instances for Dagger from an application Context and thirteen use-case
 * providers. The constructor or create stores the fourteen providers. get takes one value from
 * each and passes them in a fixed order to the static newInstance, which calls the view model
 * constructor. Two providers share the type GetUserListUseCase, so their relative order is the one
 * part the compiler cannot check: swapping them still compiles.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.ChangeEulaAgreementStatusUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentInputMethodPackageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetIsOnCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.IsEULAAcceptedUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase;
import ua.draverio.purplevrsnewdesign.usecase.StartSIPServiceUseCase;

/**
 * Implements Factory, so callers that need a LaunchViewModel call get rather than gathering its
 * fourteen dependencies themselves.
 */
public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  /**
   * Supplies the Context passed to the view model as appContext; which Context that is depends on
   * the binding behind this provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RemoveUserUseCase> removeUserUseCaseProvider;

  /**
   * First of the two GetUserListUseCase providers; it feeds the getUsersUseCase parameter, the
   * third argument of newInstance.
   */
  private final Provider<GetUserListUseCase> getUsersUseCaseProvider;

  /**
   * Typed GetIsOnCallUseCase but stored and passed under the isCallActivityRunning name; both
   * names refer to the same value, the fourth argument.
   */
  private final Provider<GetIsOnCallUseCase> isCallActivityRunningUseCaseProvider;

  private final Provider<StartSIPServiceUseCase> startSIPServiceUseCaseProvider;

  private final Provider<SelectAccountUseCase> selectAccountUseCaseProvider;

  /**
   * Second GetUserListUseCase provider, feeding the seventh argument, getUserListUseCase; whether
   * both providers resolve to the same object depends on the binding, not on this class.
   */
  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  /**
   * Forwarded to newInstance as performSIPRegUseCase, the eighth argument.
   */
  private final Provider<PerformSIPRegistrationUseCase> performSIPRegProvider;

  /**
   * The push-notification pair, register and token, is passed as the ninth and tenth arguments.
   */
  private final Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

  private final Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider;

  /**
   * The two EULA providers, the accepted check and the status change, fill positions eleven and
   * twelve.
   */
  private final Provider<IsEULAAcceptedUseCase> isEULAAcceptedUseCaseProvider;

  private final Provider<ChangeEulaAgreementStatusUseCase> changeEulaAgreementStatusUseCaseProvider;

  private final Provider<ReloginUserUseCase> reloginUserUseCaseProvider;

  /**
   * Last of the fourteen providers; its value becomes the final constructor argument.
   */
  private final Provider<GetCurrentInputMethodPackageUseCase> getCurrentInputMethodPackageUseCaseProvider;

  /**
   * Only stores references; no provider is asked for anything until get runs.
   */
  public LaunchViewModel_Factory(Provider<Context> appContextProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<GetUserListUseCase> getUsersUseCaseProvider,
      Provider<GetIsOnCallUseCase> isCallActivityRunningUseCaseProvider,
      Provider<StartSIPServiceUseCase> startSIPServiceUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<IsEULAAcceptedUseCase> isEULAAcceptedUseCaseProvider,
      Provider<ChangeEulaAgreementStatusUseCase> changeEulaAgreementStatusUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<GetCurrentInputMethodPackageUseCase> getCurrentInputMethodPackageUseCaseProvider) {
    this.appContextProvider = appContextProvider;
    this.removeUserUseCaseProvider = removeUserUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.isCallActivityRunningUseCaseProvider = isCallActivityRunningUseCaseProvider;
    this.startSIPServiceUseCaseProvider = startSIPServiceUseCaseProvider;
    this.selectAccountUseCaseProvider = selectAccountUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.performSIPRegProvider = performSIPRegProvider;
    this.registerPushNotificationsUseCaseProvider = registerPushNotificationsUseCaseProvider;
    this.getPushNotificationTokenUseCaseProvider = getPushNotificationTokenUseCaseProvider;
    this.isEULAAcceptedUseCaseProvider = isEULAAcceptedUseCaseProvider;
    this.changeEulaAgreementStatusUseCaseProvider = changeEulaAgreementStatusUseCaseProvider;
    this.reloginUserUseCaseProvider = reloginUserUseCaseProvider;
    this.getCurrentInputMethodPackageUseCaseProvider = getCurrentInputMethodPackageUseCaseProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Each call queries all fourteen providers from left to right and builds a new view model; if
    // one provider throws, the later ones are not queried and no view model is built. For example,
    // the values from getUsersUseCaseProvider and getUserListUseCaseProvider land at positions
    // three and seven of newInstance.
    return newInstance(appContextProvider.get(), removeUserUseCaseProvider.get(), getUsersUseCaseProvider.get(), isCallActivityRunningUseCaseProvider.get(), startSIPServiceUseCaseProvider.get(), selectAccountUseCaseProvider.get(), getUserListUseCaseProvider.get(), performSIPRegProvider.get(), registerPushNotificationsUseCaseProvider.get(), getPushNotificationTokenUseCaseProvider.get(), isEULAAcceptedUseCaseProvider.get(), changeEulaAgreementStatusUseCaseProvider.get(), reloginUserUseCaseProvider.get(), getCurrentInputMethodPackageUseCaseProvider.get());
  }

  /**
   * Same as the constructor; its parameter order follows the field list and is the order get
   * forwards the values.
   */
  public static LaunchViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<RemoveUserUseCase> removeUserUseCaseProvider,
      Provider<GetUserListUseCase> getUsersUseCaseProvider,
      Provider<GetIsOnCallUseCase> isCallActivityRunningUseCaseProvider,
      Provider<StartSIPServiceUseCase> startSIPServiceUseCaseProvider,
      Provider<SelectAccountUseCase> selectAccountUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegProvider,
      Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider,
      Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider,
      Provider<IsEULAAcceptedUseCase> isEULAAcceptedUseCaseProvider,
      Provider<ChangeEulaAgreementStatusUseCase> changeEulaAgreementStatusUseCaseProvider,
      Provider<ReloginUserUseCase> reloginUserUseCaseProvider,
      Provider<GetCurrentInputMethodPackageUseCase> getCurrentInputMethodPackageUseCaseProvider) {
    return new LaunchViewModel_Factory(appContextProvider, removeUserUseCaseProvider, getUsersUseCaseProvider, isCallActivityRunningUseCaseProvider, startSIPServiceUseCaseProvider, selectAccountUseCaseProvider, getUserListUseCaseProvider, performSIPRegProvider, registerPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, isEULAAcceptedUseCaseProvider, changeEulaAgreementStatusUseCaseProvider, reloginUserUseCaseProvider, getCurrentInputMethodPackageUseCaseProvider);
  }

  /**
   * Parameter order must match the LaunchViewModel constructor; getUsersUseCase and
   * getUserListUseCase share a type, so swapping them would compile without any error.
   */
  public static LaunchViewModel newInstance(Context appContext,
      RemoveUserUseCase removeUserUseCase, GetUserListUseCase getUsersUseCase,
      GetIsOnCallUseCase isCallActivityRunningUseCase,
      StartSIPServiceUseCase startSIPServiceUseCase, SelectAccountUseCase selectAccountUseCase,
      GetUserListUseCase getUserListUseCase, PerformSIPRegistrationUseCase performSIPRegUseCase,
      RegisterPushNotificationsUseCase registerPushNotificationsUseCase,
      GetPushNotificationTokenUseCase getPushNotificationTokenUseCase,
      IsEULAAcceptedUseCase isEULAAcceptedUseCase,
      ChangeEulaAgreementStatusUseCase changeEulaAgreementStatusUseCase,
      ReloginUserUseCase reloginUserUseCase,
      GetCurrentInputMethodPackageUseCase getCurrentInputMethodPackageUseCase) {
    // Returns a fresh LaunchViewModel on every call; this class keeps no reference to it.
    return new LaunchViewModel(appContext, removeUserUseCase, getUsersUseCase, isCallActivityRunningUseCase, startSIPServiceUseCase, selectAccountUseCase, getUserListUseCase, performSIPRegUseCase, registerPushNotificationsUseCase, getPushNotificationTokenUseCase, isEULAAcceptedUseCase, changeEulaAgreementStatusUseCase, reloginUserUseCase, getCurrentInputMethodPackageUseCase);
  }
}
