package ua.draverio.purplevrsnewdesign.di.component;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import ua.draverio.purplevrsnewdesign.di.module.AppModule;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideResourcesFactory;
import ua.draverio.purplevrsnewdesign.di.module.DBModule;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideFeatureConfigRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideFirebaseDatabaseLinksFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideSipMessageReader$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListViewModel;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDetailsDrawerViewModel;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDetailsDrawerViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerViewModel;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryViewModel;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsViewModel;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactViewModel;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.help.HelpViewModel;
import ua.draverio.purplevrsnewdesign.ui.help.HelpViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.home.HomeViewModel;
import ua.draverio.purplevrsnewdesign.ui.home.HomeViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallViewModel;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainMenuDomain_Factory;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.usecase.AcceptCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.AcceptCallUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ChangeEulaAgreementStatusUseCase;
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ClearCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ClearCallHistoryUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.EnsurePermissionUseCase;
import ua.draverio.purplevrsnewdesign.usecase.EnsurePermissionUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase;
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountAvatarUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountAvatarUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCallHistoryUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentDayUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentDayUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentInputMethodPackageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentInputMethodPackageUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetIsCallPresentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetIsCallPresentUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetIsOnCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetItrsCallGroupNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetItrsCallGroupNumbersUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetNoPasswordUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetNoPasswordUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetNotesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetNotesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetRecentCallsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetRecentCallsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByServerIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByServerIDUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserLocationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserLocationUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetVRSNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVRSNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetVersionNameUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVersionNameUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.IsEULAAcceptedUseCase;
import ua.draverio.purplevrsnewdesign.usecase.IsInChangingPasswordUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.MarkCallHistoryAsReadUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveAPIEventsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveCallStatisticsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveCurrentUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationEventsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserChangesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPUnRegistrationUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RejectCallUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RemoveCallHistoryRecordUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserPasswordUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SendSecondNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SignOutAllAccountsUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.StopSIPServiceUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SyncBlockedNumbersUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SyncCallHistoryUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.TrackUser10DNumberChangesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.TransferCallUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserLocallyUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.BlockNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.BlockNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.CreateContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.CreateContactUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.UpdateContactUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.ChangePopLightsFeatureStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.ChangePopLightsFeatureStateUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetAvailableLightColorsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetAvailableLightColorsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetLightColorsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetLightColorsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.SaveBulbSettingsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.popLight.TestFlashLightUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetTooltipWasOpenedStatusUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetTooltipWasOpenedStatusUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPermissionStateUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPrivacyModeUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetMicrophoneModeUseCase_Factory;
import us.dorvobex.core.datasource.IEnvironmentDataSource;
import us.dorvobex.core.datasource.IVRSNumberProvider;
import us.dorvobex.core.models.AuthConfig;
import us.dorvobex.core.models.GeneralConfig;

/**
 * Component graph entry point. Every binding is reached through a Provider field on
 * AppComponentImpl, so consumers ask a field for an instance instead of building dependencies
 * themselves.
 */
public final class DaggerAppComponent {
  /**
   * The fields are non-final because they are assigned one after another in dependency order. A
   * field read before its assignment is still null, and any factory created from it would keep
   * that null.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Assigned at 372 and read at 376, so the accept-call assignment must stay above the
     * incoming-call ViewModel factory.
     */
    private Provider<AcceptCallUseCase> acceptCallUseCaseProvider;

    private Provider<AccountListViewModel> accountListViewModelProvider;

    private Provider<AccountsDetailsDrawerViewModel> accountsDetailsDrawerViewModelProvider;

    private Provider<AccountsDrawerViewModel> accountsDrawerViewModelProvider;

    private Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider;

    private Provider<AddEditContactViewModel> addEditContactViewModelProvider;

    /**
     * Must be non-null before 303, because the resources factory captures this provider when it is
     * created.
     */
    private Provider<Application> applicationProvider;

    private Provider<BlockNumberUseCase> blockNumberUseCaseProvider;

    private Provider<CallHistoryViewModel> callHistoryViewModelProvider;

    private Provider<CallStatisticsViewModel> callStatisticsViewModelProvider;

    private Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider;

    /**
     * Read at 291 but not assigned in initialize2, so it must already hold a provider before
     * initialize2 runs.
     */
    private Provider<ChangeEulaAgreementStatusUseCase> changeEulaAgreementStatusUseCaseProvider;

    private Provider<ChangePopLightsFeatureStateUseCase> changePopLightsFeatureStateUseCaseProvider;

    /**
     * Read at 370 but not assigned in initialize2. It must be set earlier, or
     * MainViewModel_Factory would capture null.
     */
    private Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider;

    private Provider<ClearCallHistoryUseCase> clearCallHistoryUseCaseProvider;

    private Provider<CreateContactUseCase> createContactUseCaseProvider;

    private Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

    private Provider<EnsurePermissionUseCase> ensurePermissionUseCaseProvider;

    /**
     * Built at 353 and read by the settings and main ViewModels (355, 370). Both of those lines
     * must stay after it.
     */
    private Provider<FeatureConfigUseCase> featureConfigUseCaseProvider;

    private Provider<GetAccountAvatarUseCase> getAccountAvatarUseCaseProvider;

    private Provider<GetAccountsSIPRegistrationStatesUseCase> getAccountsSIPRegistrationStatesUseCaseProvider;

    private Provider<GetAvailableLightColorsUseCase> getAvailableLightColorsUseCaseProvider;

    private Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider;

    private Provider<GetBulbsUseCase> getBulbsUseCaseProvider;

    private Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider;

    private Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider;

    private Provider<GetContactUseCase> getContactUseCaseProvider;

    private Provider<GetCurrentDayUseCase> getCurrentDayUseCaseProvider;

    private Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

    private Provider<GetCurrentInputMethodPackageUseCase> getCurrentInputMethodPackageUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider;

    private Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

    private Provider<GetIsCallPresentUseCase> getIsCallPresentUseCaseProvider;

    /**
     * Read at 291 and 370 but not assigned here, so it is a precondition of initialize2.
     */
    private Provider<GetIsOnCallUseCase> getIsOnCallUseCaseProvider;

    private Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupNumbersUseCaseProvider;

    private Provider<GetLightColorsUseCase> getLightColorsUseCaseProvider;

    private Provider<GetNoPasswordUserUseCase> getNoPasswordUserUseCaseProvider;

    private Provider<GetNotesUseCase> getNotesUseCaseProvider;

    private Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider;

    /**
     * Read at 291, 306, 312, 378 and 381 without being assigned in initialize2. It must be set
     * before this method runs.
     */
    private Provider<GetPushNotificationTokenUseCase> getPushNotificationTokenUseCaseProvider;

    private Provider<GetRecentCallsUseCase> getRecentCallsUseCaseProvider;

    private Provider<GetTooltipWasOpenedStatusUseCase> getTooltipWasOpenedStatusUseCaseProvider;

    private Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

    private Provider<GetUserByServerIDUseCase> getUserByServerIDUseCaseProvider;

    /**
     * Read by most ViewModel and domain factories below (291, 306, 312, 339, 355, 368, 370, 377,
     * 378, 381) but never assigned here. Every one of those calls depends on it being set first.
     */
    private Provider<GetUserListUseCase> getUserListUseCaseProvider;

    private Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

    private Provider<GetVRSNumberUseCase> getVRSNumberUseCaseProvider;

    private Provider<GetVersionNameUseCase> getVersionNameUseCaseProvider;

    private Provider<GetVideoMailsUseCase> getVideoMailsUseCaseProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IncomingCallViewModel> incomingCallViewModelProvider;

    /**
     * Read at 291 without an assignment in initialize2, so it must be initialized before this
     * method runs.
     */
    private Provider<IsEULAAcceptedUseCase> isEULAAcceptedUseCaseProvider;

    /**
     * Wires providers only. No use case, repository or ViewModel is constructed here: a factory's
     * create call just stores the providers it is given, and DoubleCheck defers the real work
     * until the first get(). The line order is dependency order, because each create call captures
     * the current value of every field it receives. Moving a line above the assignment of a
     * provider it reads would wire in null. Fields read here but not assigned here, such as
     * provideWorkerSchedulerProvider and provideUserRepository$app_zvrsReleaseProvider, must be
     * set before this method runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final DBModule dbModuleParam,
        final RepositoryModule repositoryModuleParam, final SIPModule sipModuleParam,
        final ToolsModule toolsModuleParam, final Application applicationParam,
        final AuthConfig authConfigParam, final GeneralConfig generalConfigParam,
        final IEnvironmentDataSource environmentDataSourceParam,
        final IVRSNumberProvider vrsNumberProviderParam) {
      // Must stay above 291. LaunchViewModel_Factory captures this field's value at creation, so
      // swapping the two lines would hand it null.
      this.getCurrentInputMethodPackageUseCaseProvider = GetCurrentInputMethodPackageUseCase_Factory.create(provideApplicationContextProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // getUserListUseCaseProvider fills two argument positions. Arguments are matched by position
      // only, so the order must follow LaunchViewModel_Factory.create exactly; two slots accepting
      // the same provider would not be caught by the type checker if swapped.
      this.launchViewModelProvider = LaunchViewModel_Factory.create(provideApplicationContextProvider, removeUserUseCaseProvider, getUserListUseCaseProvider, getIsOnCallUseCaseProvider, startSIPServiceUseCaseProvider, selectAccountUseCaseProvider, getUserListUseCaseProvider, performSIPRegistrationUseCaseProvider, registerPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, isEULAAcceptedUseCaseProvider, changeEulaAgreementStatusUseCaseProvider, reloginUserUseCaseProvider, getCurrentInputMethodPackageUseCaseProvider);
      // Read by the login, account list, settings, main and accounts drawer factories (306, 312,
      // 355, 370, 378). It is therefore assigned ahead of all of them.
      this.getPopLightsFeatureStateUseCaseProvider = GetPopLightsFeatureStateUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider);
      // Shared by the login factory (306) and the accounts drawer factory (378). Both come later,
      // so this line may not move below 306.
      this.getAccountsSIPRegistrationStatesUseCaseProvider = GetAccountsSIPRegistrationStatesUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider);
      // Read at 306, 368, 377 and 381. The sign-out use case at 377 and the main menu domain at
      // 368 capture it too, so it must precede all four.
      this.unregisterPushNotificationsUseCaseProvider = UnregisterPushNotificationsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideSettingsRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Switching environment and reading the current environment (297) use the same environment
      // repository provider. Both are consumed only by the login factory at 306 in this method.
      this.switchEnvironmentUseCaseProvider = SwitchEnvironmentUseCase_Factory.create(provideEnvironmentRepository$app_zvrsReleaseProvider, provideNetworkManager$app_zvrsReleaseProvider, provideSettingsRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getDeviceIdUseCaseProvider = GetDeviceIdUseCase_Factory.create(provideApplicationContextProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getCurrentEnvironmentUseCaseProvider = GetCurrentEnvironmentUseCase_Factory.create(provideEnvironmentRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.performSecretSIPUnRegistrationUseCaseProvider = PerformSecretSIPUnRegistrationUseCase_Factory.create(provideSIPRegistrationManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.performSecretSIPRegistrationUseCaseProvider = PerformSecretSIPRegistrationUseCase_Factory.create(provideSIPRegistrationManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Reused by the accounts drawer at 378. Keeping it above 306 also satisfies that later use.
      this.loginUseCaseProvider = LoginUseCase_Factory.create(provideApplicationContextProvider, provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getNoPasswordUserUseCaseProvider = GetNoPasswordUserUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Read by both the login (306) and account list (312) factories, so it must stay above the
      // first of them.
      this.getCurrentDayUseCaseProvider = GetCurrentDayUseCase_Factory.create(provideApplicationContextProvider);
      // DoubleCheck makes Resources one instance per component. The first get() calls the
      // AppModule method, and later calls return the same object. Login, account list and accounts
      // drawer (306, 312, 378) therefore share one Resources. applicationProvider must already be
      // non-null here.
      this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam, applicationProvider));
      this.addDeviceInventoryUseCaseProvider = AddDeviceInventoryUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideEnvironmentRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Read by the login factory at 306 and again by the main ViewModel at 370, where it is the
      // last of 27 arguments.
      this.getItrsCallGroupNumbersUseCaseProvider = GetItrsCallGroupNumbersUseCase_Factory.create(provideITRSCallGroupRepository$app_zvrsReleaseProvider);
      // 23 arguments in positional order. Every provider assigned from 292 to 305 is consumed
      // here, so none of those lines can move below this call.
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideAnalyticsLoggerProvider, getPopLightsFeatureStateUseCaseProvider, getUserListUseCaseProvider, performSIPRegistrationUseCaseProvider, getAccountsSIPRegistrationStatesUseCaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, removeUserUseCaseProvider, unregisterPushNotificationsUseCaseProvider, switchEnvironmentUseCaseProvider, getDeviceIdUseCaseProvider, getCurrentEnvironmentUseCaseProvider, performSecretSIPUnRegistrationUseCaseProvider, performSecretSIPRegistrationUseCaseProvider, selectAccountUseCaseProvider, loginUseCaseProvider, reloginUserUseCaseProvider, getNoPasswordUserUseCaseProvider, getCurrentDayUseCaseProvider, getPushNotificationTokenUseCaseProvider, registerPushNotificationsUseCaseProvider, provideResourcesProvider, addDeviceInventoryUseCaseProvider, getItrsCallGroupNumbersUseCaseProvider);
      // Only the account list factory at 312 reads this in initialize2.
      this.removeUserPasswordUseCaseProvider = RemoveUserPasswordUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider);
      this.getVersionNameUseCaseProvider = GetVersionNameUseCase_Factory.create(provideApplicationContextProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getUserByServerIDUseCaseProvider = GetUserByServerIDUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Not wrapped in DoubleCheck, so every get() builds a new GetCurrentUserUseCase. The many
      // ViewModels that share this Provider object still get separate use-case instances. It is
      // read by nearly every ViewModel factory below, starting at 312.
      this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getAccountAvatarUseCaseProvider = GetAccountAvatarUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, provideUserRepository$app_zvrsReleaseProvider, provideNetworkManager$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideApplicationContextProvider);
      // 20 arguments. It reuses 292, 302 and 303 from above and needs 307 to 311 to be assigned
      // first.
      this.accountListViewModelProvider = AccountListViewModel_Factory.create(provideAnalyticsLoggerProvider, getPopLightsFeatureStateUseCaseProvider, provideResourcesProvider, getCurrentDayUseCaseProvider, getUserListUseCaseProvider, removeUserUseCaseProvider, removeUserPasswordUseCaseProvider, getVersionNameUseCaseProvider, performSIPRegistrationUseCaseProvider, getDeviceIdUseCaseProvider, getAccountsSIPRegistrationStatesUseCaseProvider, selectAccountUseCaseProvider, getUserByServerIDUseCaseProvider, getCurrentUserUseCaseProvider, getAccountAvatarUseCaseProvider, registerPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, getCurrentEnvironmentUseCaseProvider, getNoPasswordUserUseCaseProvider, reloginUserUseCaseProvider);
      // Lines 313 to 324 feed only the home factory at 325 in this method, except ensurePermission
      // and observeUserChanges, which 370 reads as well.
      this.syncVideoMailsUseCaseProvider = SyncVideoMailsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, providePurpleMailRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.observeCurrentUserUseCaseProvider = ObserveCurrentUserUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.syncCallHistoryUseCaseProvider = SyncCallHistoryUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideCallHistoryRepository$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getVideoMailsUseCaseProvider = GetVideoMailsUseCase_Factory.create(providePurpleMailRepository$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getRecentCallsUseCaseProvider = GetRecentCallsUseCase_Factory.create(provideCallHistoryRepository$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.registerLocalVideoViewUseCaseProvider = RegisterLocalVideoViewUseCase_Factory.create(provideVideoManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.unregisterLocalVideoViewUseCaseProvider = UnregisterLocalVideoViewUseCase_Factory.create(provideVideoManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.setCameraPrivacyModeUseCaseProvider = SetCameraPrivacyModeUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.setMicrophoneModeUseCaseProvider = SetMicrophoneModeUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Takes only the two scheduler providers, so it depends on no repository being set.
      this.ensurePermissionUseCaseProvider = EnsurePermissionUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.setCameraPermissionStateUseCaseProvider = SetCameraPermissionStateUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.observeUserChangesUseCaseProvider = ObserveUserChangesUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // 13 arguments. All were assigned from 310 to 324, so this call has to come after that whole
      // block.
      this.homeViewModelProvider = HomeViewModel_Factory.create(getCurrentUserUseCaseProvider, syncVideoMailsUseCaseProvider, observeCurrentUserUseCaseProvider, syncCallHistoryUseCaseProvider, getVideoMailsUseCaseProvider, getRecentCallsUseCaseProvider, registerLocalVideoViewUseCaseProvider, unregisterLocalVideoViewUseCaseProvider, setCameraPrivacyModeUseCaseProvider, setMicrophoneModeUseCaseProvider, ensurePermissionUseCaseProvider, setCameraPermissionStateUseCaseProvider, observeUserChangesUseCaseProvider);
      // Lines 326 to 333 are assembled for the call-history factory at 334. The blocking use cases
      // (329 to 331) are reused by 346.
      this.getCallHistoryUseCaseProvider = GetCallHistoryUseCase_Factory.create(provideCallHistoryRepository$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.clearCallHistoryUseCaseProvider = ClearCallHistoryUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideCallHistoryRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.removeCallHistoryRecordUseCaseProvider = RemoveCallHistoryRecordUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideCallHistoryRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Blocking, unblocking and syncing blocked numbers (329 to 331) share the same five
      // dependency kinds. The add/edit contact factory at 346 reads the same three Provider
      // objects.
      this.blockNumberUseCaseProvider = BlockNumberUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.unblockNumberUseCaseProvider = UnblockNumberUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.syncBlockedNumbersUseCaseProvider = SyncBlockedNumbersUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.searchContactByNumberUseCaseProvider = SearchContactByNumberUseCase_Factory.create(provideApplicationContextProvider, provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.markCallHistoryAsReadUseCaseProvider = MarkCallHistoryAsReadUseCase_Factory.create(provideCallHistoryRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // 10 arguments, all assigned between 310 and 333.
      this.callHistoryViewModelProvider = CallHistoryViewModel_Factory.create(getCurrentUserUseCaseProvider, syncCallHistoryUseCaseProvider, getCallHistoryUseCaseProvider, clearCallHistoryUseCaseProvider, removeCallHistoryRecordUseCaseProvider, blockNumberUseCaseProvider, unblockNumberUseCaseProvider, syncBlockedNumbersUseCaseProvider, searchContactByNumberUseCaseProvider, markCallHistoryAsReadUseCaseProvider);
      // DoubleCheck keeps one SIP message reader per component. Every SendSecondNumberUseCase
      // built from 336 uses that same reader. It captures sipModuleParam, so that argument must be
      // the live module.
      this.provideSipMessageReader$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideSipMessageReader$app_zvrsReleaseFactory.create(sipModuleParam, provideApplicationContextProvider, provideSdkManager$app_zvrsReleaseProvider, provideEnvironmentRepository$app_zvrsReleaseProvider, provideSettingsRepository$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider));
      // Must follow 335. A null reader provider captured here would surface only on the first
      // get().
      this.sendSecondNumberUseCaseProvider = SendSecondNumberUseCase_Factory.create(provideSipMessageReader$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Depends only on the call manager provider, with no scheduler providers. It is consumed by
      // 339.
      this.transferCallUseCaseProvider = TransferCallUseCase_Factory.create(provideCallManager$app_zvrsReleaseProvider);
      this.searchContactUseCaseProvider = SearchContactUseCase_Factory.create(provideApplicationContextProvider, provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Needs 332 (number search) and 338 (contact search) above it, plus the transfer and
      // second-number use cases from 336 and 337.
      this.pickContactNumberViewModelProvider = PickContactNumberViewModel_Factory.create(getUserListUseCaseProvider, sendSecondNumberUseCaseProvider, transferCallUseCaseProvider, searchContactByNumberUseCaseProvider, searchContactUseCaseProvider);
      this.getContactUseCaseProvider = GetContactUseCase_Factory.create(provideApplicationContextProvider, provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Read only by the add/edit contact factory at 346.
      this.getBlockedNumbersUseCaseProvider = GetBlockedNumbersUseCase_Factory.create(provideContactRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.deleteContactUseCaseProvider = DeleteContactUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider);
      this.createContactUseCaseProvider = CreateContactUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.updateContactUseCaseProvider = UpdateContactUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.syncContactsUseCaseProvider = SyncContactsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // 10 arguments. Lines 340 to 345 and the blocking trio 329 to 331 must all be assigned
      // first.
      this.addEditContactViewModelProvider = AddEditContactViewModel_Factory.create(getContactUseCaseProvider, getCurrentUserUseCaseProvider, getBlockedNumbersUseCaseProvider, deleteContactUseCaseProvider, blockNumberUseCaseProvider, unblockNumberUseCaseProvider, syncBlockedNumbersUseCaseProvider, createContactUseCaseProvider, updateContactUseCaseProvider, syncContactsUseCaseProvider);
      this.getNotesUseCaseProvider = GetNotesUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getDefaultCallOptionsUseCaseProvider = GetDefaultCallOptionsUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Reuses the current-environment provider from 297. That line must therefore stay above this
      // one as well.
      this.helpViewModelProvider = HelpViewModel_Factory.create(getCurrentUserUseCaseProvider, getNotesUseCaseProvider, getDefaultCallOptionsUseCaseProvider, getCurrentEnvironmentUseCaseProvider);
      // Reuses the search-contact provider from 338, so it must come after that line.
      this.searchContactOnCallHistoryViewModelProvider = SearchContactOnCallHistoryViewModel_Factory.create(getCurrentUserUseCaseProvider, searchContactUseCaseProvider);
      // Not scoped. In this method it is read only by the scoped repository at 352. DoubleCheck
      // calls that factory once, so the links are resolved once for the repository's lifetime.
      this.provideFirebaseDatabaseLinksProvider = RepositoryModule_ProvideFirebaseDatabaseLinksFactory.create(repositoryModuleParam);
      // One feature config repository per component. Every FeatureConfigUseCase from 353 shares
      // it, and settings (355) and main (370) read it through that use case.
      this.provideFeatureConfigRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideFeatureConfigRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideFirebaseDatabaseLinksProvider));
      this.featureConfigUseCaseProvider = FeatureConfigUseCase_Factory.create(provideEnvironmentRepository$app_zvrsReleaseProvider, provideFeatureConfigRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getBulbsUseCaseProvider = GetBulbsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider);
      // Five arguments. The feature config (353) and bulbs (354) assignments must precede it.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(getUserListUseCaseProvider, featureConfigUseCaseProvider, getCurrentUserUseCaseProvider, getBulbsUseCaseProvider, getPopLightsFeatureStateUseCaseProvider);
      // InstanceFactory wraps the passed object, and every get() returns that same instance. A
      // null vrsNumberProviderParam makes InstanceFactory.create throw NullPointerException here,
      // at wiring time, not at first use.
      this.vrsNumberProvider = InstanceFactory.create(vrsNumberProviderParam);
      // Must follow 356. It captures vrsNumberProvider, which is null until then.
      this.getVRSNumberUseCaseProvider = GetVRSNumberUseCase_Factory.create(vrsNumberProvider, provideUserRepository$app_zvrsReleaseProvider);
      // Read by the main ViewModel (370) and the accounts details drawer (381). Both come later.
      this.observeSIPRegistrationStateUseCaseProvider = ObserveSIPRegistrationStateUseCase_Factory.create(provideSIPRegistrationManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.trackUser10DNumberChangesUseCaseProvider = TrackUser10DNumberChangesUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.changeCurrentUserSettingsUseCaseProvider = ChangeCurrentUserSettingsUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider);
      this.getIsCallPresentUseCaseProvider = GetIsCallPresentUseCase_Factory.create(provideCallManager$app_zvrsReleaseProvider);
      this.changePopLightsFeatureStateUseCaseProvider = ChangePopLightsFeatureStateUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider);
      this.observeSIPRegistrationEventsUseCaseProvider = ObserveSIPRegistrationEventsUseCase_Factory.create(provideSIPRegistrationManager$app_zvrsReleaseProvider);
      // Shared by main (370) and incoming call (376). It must precede both.
      this.refreshSipRegistrationsUseCaseProvider = RefreshSipRegistrationsUseCase_Factory.create(provideSdkManager$app_zvrsReleaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider);
      // Reads preferencesUtils$app_zvrsReleaseProvider, which is not assigned in initialize2 and
      // must already be set.
      this.isInChangingPasswordUseCaseProvider = IsInChangingPasswordUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, preferencesUtils$app_zvrsReleaseProvider);
      // Read at 368, 370, 377 and 381. The main menu domain at 368 is the first consumer, so this
      // line must stay above it.
      this.removeOrDiactivateUserUseCaseProvider = RemoveOrDiactivateUserUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider);
      this.getTooltipWasOpenedStatusUseCaseProvider = GetTooltipWasOpenedStatusUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider);
      // 15 arguments. Needs 366 and 367 directly above, plus 294 and 310. It must itself precede
      // 370, which takes it as its 25th argument.
      this.mainMenuDomainProvider = MainMenuDomain_Factory.create(provideGson$app_zvrsReleaseProvider, provideApplicationContextProvider, provideNetworkManager$app_zvrsReleaseProvider, provideSettingsRepository$app_zvrsReleaseProvider, providePurpleMailRepository$app_zvrsReleaseProvider, provideCallHistoryRepository$app_zvrsReleaseProvider, provideContactRepository$app_zvrsReleaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, unregisterPushNotificationsUseCaseProvider, getCurrentUserUseCaseProvider, getUserListUseCaseProvider, removeOrDiactivateUserUseCaseProvider, removeUserUseCaseProvider, getTooltipWasOpenedStatusUseCaseProvider);
      this.getUserLocationUseCaseProvider = GetUserLocationUseCase_Factory.create(provideApplicationContextProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // 27 arguments in positional order. Its dependencies span almost the whole method, including
      // 305, 348, 353, 354 and 357 to 369. This call can only sit after all of them.
      this.mainViewModelProvider = MainViewModel_Factory.create(provideAnalyticsLoggerProvider, provideAutocaller$app_zvrsReleaseProvider, provideSdkManager$app_zvrsReleaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, getCurrentUserUseCaseProvider, getVRSNumberUseCaseProvider, getUserListUseCaseProvider, observeUserChangesUseCaseProvider, observeSIPRegistrationStateUseCaseProvider, trackUser10DNumberChangesUseCaseProvider, getDefaultCallOptionsUseCaseProvider, checkDndTimerUseCaseProvider, changeCurrentUserSettingsUseCaseProvider, getIsOnCallUseCaseProvider, getIsCallPresentUseCaseProvider, featureConfigUseCaseProvider, performSIPRegistrationUseCaseProvider, changePopLightsFeatureStateUseCaseProvider, getPopLightsFeatureStateUseCaseProvider, getBulbsUseCaseProvider, observeSIPRegistrationEventsUseCaseProvider, refreshSipRegistrationsUseCaseProvider, isInChangingPasswordUseCaseProvider, removeOrDiactivateUserUseCaseProvider, mainMenuDomainProvider, getUserLocationUseCaseProvider, getItrsCallGroupNumbersUseCaseProvider);
      // Read by the incoming call, accounts details drawer and call statistics factories (376,
      // 381, 383).
      this.getUserByIDUseCaseProvider = GetUserByIDUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider);
      this.acceptCallUseCaseProvider = AcceptCallUseCase_Factory.create(provideCallManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.rejectCallUseCaseProvider = RejectCallUseCase_Factory.create(provideCallManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.observeAPIEventsUseCaseProvider = ObserveAPIEventsUseCase_Factory.create(provideSdkManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.getContactByNumberUseCaseProvider = GetContactByNumberUseCase_Factory.create(provideContactRepository$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // 8 arguments. Needs 371 to 375 and the refresh provider from 364.
      this.incomingCallViewModelProvider = IncomingCallViewModel_Factory.create(getCurrentUserUseCaseProvider, getUserByIDUseCaseProvider, getDeviceIdUseCaseProvider, acceptCallUseCaseProvider, rejectCallUseCaseProvider, observeAPIEventsUseCaseProvider, getContactByNumberUseCaseProvider, refreshSipRegistrationsUseCaseProvider);
      // Built from other providers, not from a repository. It needs 294 and 366 assigned, and it
      // must itself precede 378.
      this.signOutAllAccountsUserUseCaseProvider = SignOutAllAccountsUserUseCase_Factory.create(getUserListUseCaseProvider, unregisterPushNotificationsUseCaseProvider, removeOrDiactivateUserUseCaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider);
      // 14 arguments. It reuses the scoped Resources from 303 and the login use case from 300, and
      // needs 377 above it.
      this.accountsDrawerViewModelProvider = AccountsDrawerViewModel_Factory.create(provideAnalyticsLoggerProvider, getPopLightsFeatureStateUseCaseProvider, provideResourcesProvider, getUserListUseCaseProvider, performSIPRegistrationUseCaseProvider, getAccountsSIPRegistrationStatesUseCaseProvider, selectAccountUseCaseProvider, getCurrentUserUseCaseProvider, signOutAllAccountsUserUseCaseProvider, loginUseCaseProvider, registerPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, reloginUserUseCaseProvider, removeUserUseCaseProvider);
      this.updateUserLocallyUseCaseProvider = UpdateUserLocallyUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider);
      this.stopSIPServiceUseCaseProvider = StopSIPServiceUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, provideSdkManager$app_zvrsReleaseProvider);
      // 15 arguments. Needs 379 and 380 directly above, plus 358 for the registration state.
      this.accountsDetailsDrawerViewModelProvider = AccountsDetailsDrawerViewModel_Factory.create(provideAnalyticsLoggerProvider, getUserListUseCaseProvider, removeOrDiactivateUserUseCaseProvider, performSIPRegistrationUseCaseProvider, selectAccountUseCaseProvider, getUserByIDUseCaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, updateUserLocallyUseCaseProvider, removeUserUseCaseProvider, registerPushNotificationsUseCaseProvider, unregisterPushNotificationsUseCaseProvider, getPushNotificationTokenUseCaseProvider, reloginUserUseCaseProvider, stopSIPServiceUseCaseProvider, observeSIPRegistrationStateUseCaseProvider);
      this.observeCallStatisticsUseCaseProvider = ObserveCallStatisticsUseCase_Factory.create(provideCallManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Must follow 382, which supplies its call statistics stream.
      this.callStatisticsViewModelProvider = CallStatisticsViewModel_Factory.create(provideApplicationContextProvider, observeCallStatisticsUseCaseProvider, getUserByIDUseCaseProvider);
      // Lines 384 to 387 feed only the pop light device list factory at 388. None of them take
      // scheduler providers.
      this.testFlashLightUseCaseProvider = TestFlashLightUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider);
      this.getLightColorsUseCaseProvider = GetLightColorsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider);
      this.getAvailableLightColorsUseCaseProvider = GetAvailableLightColorsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider);
      this.saveBulbSettingsUseCaseProvider = SaveBulbSettingsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider);
      // Five arguments. The bulbs provider from 354 and 384 to 387 must all be assigned first.
      this.popLightDeviceListViewModelProvider = PopLightDeviceListViewModel_Factory.create(getBulbsUseCaseProvider, testFlashLightUseCaseProvider, getLightColorsUseCaseProvider, getAvailableLightColorsUseCaseProvider, saveBulbSettingsUseCaseProvider);
      // Nothing in initialize2 reads this provider. Its position only has to follow the providers
      // it captures.
      this.updateUserUseCaseProvider = UpdateUserUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
    }
  }
}
