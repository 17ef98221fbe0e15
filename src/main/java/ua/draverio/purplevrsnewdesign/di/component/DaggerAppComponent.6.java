package ua.draverio.purplevrsnewdesign.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;
import ua.draverio.purplevrsnewdesign.di.LunaViewModelFactory;
import ua.draverio.purplevrsnewdesign.di.LunaViewModelFactory_Factory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideVideoCacheFactory;
import ua.draverio.purplevrsnewdesign.di.module.DBModule;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideDeviceAudioRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideChatManager$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListViewModel;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDetailsDrawerViewModel;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerViewModel;
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryViewModel;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallDomain;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallDomain_Factory;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallViewModel;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatViewModel;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsViewModel;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsViewModel;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactViewModel;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerViewModel;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockedContactListViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockedContactListViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialogViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialogViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingViewModel;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerViewModel;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.help.HelpViewModel;
import ua.draverio.purplevrsnewdesign.ui.home.HomeViewModel;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallViewModel;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchViewModel;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginViewModel;
import ua.draverio.purplevrsnewdesign.ui.mail.MailViewModel;
import ua.draverio.purplevrsnewdesign.ui.mail.MailViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberViewModel;
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryViewModel;
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SearchViewModel;
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SearchViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsViewModel_Factory;
import ua.draverio.purplevrsnewdesign.usecase.BuildReservationStringUseCase;
import ua.draverio.purplevrsnewdesign.usecase.BuildReservationStringUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase;
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetAgreementsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetAgreementsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVrsCmsNoticesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVrsCmsNoticesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ITRSLookupUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ITRSLookupUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserSettingsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPUnregistrationUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipPasswordUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RegisterRemoteVideoViewUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNameUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNumberUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SendDTMFToneUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SetInChangingPasswordUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterRemoteVideoViewUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserE911AddressUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.audioSources.GetAudioInputsOutputsListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.audioSources.GetAudioInputsOutputsListUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.audioSources.SetAudioInputsOutputsListUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetAvailableLettersStatesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetAvailableLettersStatesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactNameUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactNameUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetSortedContactsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetSortedContactsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.greeting.ChangeGreetingUseCase;
import ua.draverio.purplevrsnewdesign.usecase.greeting.ChangeGreetingUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.greeting.ReloadResetGreetingMessageUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailByIDUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveAllMailUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveMailUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.SetMailsListModeUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.mail.UpdateMailStatusUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetCurrentLogLevelUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetCurrentLogLevelUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLogLevelsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLogLevelsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLanguageUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLogLevelUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.ObserveStationMessagesUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.SendCommandToStationUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StartObserveSipMessageUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StopObserveSipMessageUseCase_Factory;
import us.dorvobex.core.datasource.IEnvironmentDataSource;
import us.dorvobex.core.datasource.IVRSNumberProvider;
import us.dorvobex.core.models.AuthConfig;
import us.dorvobex.core.models.GeneralConfig;

/**
 * Holds the component implementation that creates every binding of the app graph.
 */
public final class DaggerAppComponent {

    /**
     * Holds one Provider field per binding. Each field is assigned once during initialization and
     * then only read. Map and factory providers keep the Provider references they were given.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<AccountListViewModel> accountListViewModelProvider;
        private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        private Provider<AccountsDetailsDrawerViewModel> accountsDetailsDrawerViewModelProvider;
        private Provider<AccountsDrawerViewModel> accountsDrawerViewModelProvider;
        private Provider<AddEditContactViewModel> addEditContactViewModelProvider;
        private Provider<Application> applicationProvider;
        private Provider<BlockedContactListViewModel> blockedContactListViewModelProvider;
        private Provider<BuildReservationStringUseCase> buildReservationStringUseCaseProvider;
        private Provider<CallDomain> callDomainProvider;
        private Provider<CallHistoryViewModel> callHistoryViewModelProvider;
        private Provider<CallSettingsViewModel> callSettingsViewModelProvider;
        private Provider<CallStatisticsViewModel> callStatisticsViewModelProvider;
        private Provider<CallViewModel> callViewModelProvider;
        private Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider;
        private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;
        private Provider<ChangeGreetingUseCase> changeGreetingUseCaseProvider;
        private Provider<ChangePasswordSettingsViewModel> changePasswordSettingsViewModelProvider;
        private Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider;
        private Provider<ContactsViewModel> contactsViewModelProvider;
        private Provider<DeleteContactUseCase> deleteContactUseCaseProvider;
        private Provider<DeletePurpleMailViewModel> deletePurpleMailViewModelProvider;
        private Provider<DiagnosticToolsViewModel> diagnosticToolsViewModelProvider;
        private Provider<E911SettingsViewModel> e911SettingsViewModelProvider;
        private Provider<FeatureConfigUseCase> featureConfigUseCaseProvider;
        private Provider<GeneralConfig> generalConfigProvider;
        private Provider<GeneralSettingsViewModel> generalSettingsViewModelProvider;
        private Provider<GetAgreementsUseCase> getAgreementsUseCaseProvider;
        private Provider<GetAudioInputsOutputsListUseCase> getAudioInputsOutputsListUseCaseProvider;
        private Provider<GetAvailableLettersStatesUseCase> getAvailableLettersStatesUseCaseProvider;
        private Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider;
        private Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider;
        private Provider<GetContactNameUseCase> getContactNameUseCaseProvider;
        private Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;
        private Provider<GetCurrentLogLevelUseCase> getCurrentLogLevelUseCaseProvider;
        private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        private Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider;
        private Provider<GetIsLabsModeUseCase> getIsLabsModeUseCaseProvider;
        private Provider<GetLanguageUseCase> getLanguageUseCaseProvider;
        private Provider<GetLogLevelsUseCase> getLogLevelsUseCaseProvider;
        private Provider<GetSortedContactsUseCase> getSortedContactsUseCaseProvider;
        private Provider<GetThemeUseCase> getThemeUseCaseProvider;
        private Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;
        private Provider<GetUserListUseCase> getUserListUseCaseProvider;
        private Provider<GetVideoMailByIDUseCase> getVideoMailByIDUseCaseProvider;
        private Provider<GetVideoMailsUseCase> getVideoMailsUseCaseProvider;
        private Provider<GetVrsCmsNoticesUseCase> getVrsCmsNoticesUseCaseProvider;
        private Provider<GreetingDialogViewModel> greetingDialogViewModelProvider;
        private Provider<GreetingViewModel> greetingViewModelProvider;
        private Provider<HelpViewModel> helpViewModelProvider;
        private Provider<HomeViewModel> homeViewModelProvider;
        private Provider<ITRSLookupUseCase> iTRSLookupUseCaseProvider;
        private Provider<InCallChatViewModel> inCallChatViewModelProvider;
        private Provider<IncomingCallViewModel> incomingCallViewModelProvider;
        private Provider<LaunchViewModel> launchViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<LunaViewModelFactory> lunaViewModelFactoryProvider;
        private Provider<MailViewModel> mailViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;
        /**
         * Keys are the concrete ViewModel classes and values are their providers. Apart from the
         * DoubleCheck-wrapped bindings, a provider returns a new instance on each get(). The
         * CustomColorPickerViewModel entry is a factory created inline with no dependencies, so it
         * has no field here.
         */
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

        /**
         * Wires the later part of the graph. Each factory's create call gets the current value of
         * every provider field passed in, so a provider has to be assigned before any line that
         * passes it on. For example, getSortedContactsUseCaseProvider is set just before
         * contactsViewModelProvider, and callDomainProvider just before callViewModelProvider.
         * Moving a dependent line above its inputs hands the factory a null provider, and that
         * fails only when the view model is first requested. Fields this method reads but never
         * assigns, such as updateUserUseCaseProvider or provideSdkManager$app_zvrsReleaseProvider,
         * must already be set when it is called.
         */
        private void initialize3(AppModule module, NetworkModule module1, DBModule module2, RepositoryModule module3, final SIPModule module4, final ToolsModule module5, Application applicationParam, final AuthConfig authConfigParam, final GeneralConfig generalConfigParam, final IEnvironmentDataSource iEnvironmentDataSourceParam, final IVRSNumberProvider iVRSNumberProviderParam) {
            this.vCOSettingsViewModelProvider = VCOSettingsViewModel_Factory.create(this.updateUserUseCaseProvider, this.getCurrentUserUseCaseProvider);
            this.getSortedContactsUseCaseProvider = GetSortedContactsUseCase_Factory.create(this.provideContactRepository$app_zvrsReleaseProvider, this.provideUserRepository$app_zvrsReleaseProvider);
            this.getAvailableLettersStatesUseCaseProvider = GetAvailableLettersStatesUseCase_Factory.create(this.provideContactRepository$app_zvrsReleaseProvider, this.provideUserRepository$app_zvrsReleaseProvider);
            // Both contact use cases it needs are assigned in the two preceding lines.
            this.contactsViewModelProvider = ContactsViewModel_Factory.create(this.deleteContactUseCaseProvider, this.getSortedContactsUseCaseProvider, this.getAvailableLettersStatesUseCaseProvider);
            this.observeUserSettingsUseCaseProvider = ObserveUserSettingsUseCase_Factory.create(this.provideUserRepository$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.removeAllMailUseCaseProvider = RemoveAllMailUseCase_Factory.create(this.provideUserRepository$app_zvrsReleaseProvider, this.providePurpleMailRepository$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider);
            this.setMailsListModeUseCaseProvider = SetMailsListModeUseCase_Factory.create(this.provideUserRepository$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            // Uses the observe-settings and remove/list-mode use cases from the three lines above.
            // getVideoMailsUseCaseProvider and getCurrentUserUseCaseProvider must already be set
            // before this method runs.
            this.mailViewModelProvider = MailViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.observeUserSettingsUseCaseProvider, this.getVideoMailsUseCaseProvider, this.removeAllMailUseCaseProvider, this.setMailsListModeUseCaseProvider);
            this.searchCallHistoryByNumberUseCaseProvider = SearchCallHistoryByNumberUseCase_Factory.create(this.provideCallHistoryRepository$app_zvrsReleaseProvider, this.provideContactRepository$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.searchCallHistoryByNameUseCaseProvider = SearchCallHistoryByNameUseCase_Factory.create(this.provideCallHistoryRepository$app_zvrsReleaseProvider, this.provideContactRepository$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            // The two call history search providers are assigned directly above. The contact
            // search providers are only read here, so they must be set before this method is
            // called.
            this.searchViewModelProvider = SearchViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.searchContactByNumberUseCaseProvider, this.searchContactUseCaseProvider, this.searchCallHistoryByNumberUseCaseProvider, this.searchCallHistoryByNameUseCaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider);
            // Scoped with DoubleCheck, so the device audio repository is created once, on first
            // use, and then reused. The audio list use cases, GeneralSettingsViewModel and
            // CallDomain all read this field afterwards, so it must be assigned before them.
            // Otherwise they would capture a null provider instead of the shared repository.
            this.provideDeviceAudioRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceAudioRepository$app_zvrsReleaseFactory.create(module3, this.provideSdkManager$app_zvrsReleaseProvider, this.provideApplicationContextProvider, this.provideUsbDeviceAttachReceiverProvider, this.provideSettingsRepository$app_zvrsReleaseProvider));
            // Also depends on generalConfigProvider, so language lookup can use the GeneralConfig
            // supplied to the component as well as the user repository.
            this.getLanguageUseCaseProvider = GetLanguageUseCase_Factory.create(this.provideUserRepository$app_zvrsReleaseProvider, this.generalConfigProvider);
            this.setLanguageUseCaseProvider = SetLanguageUseCase_Factory.create(this.provideUserRepository$app_zvrsReleaseProvider);
            // Reads the scoped audio repository, so it sees the same device list as the setter on
            // the next line.
            this.getAudioInputsOutputsListUseCaseProvider = GetAudioInputsOutputsListUseCase_Factory.create(this.provideDeviceAudioRepository$app_zvrsReleaseProvider);
            this.setAudioInputsOutputsListUseCaseProvider = SetAudioInputsOutputsListUseCase_Factory.create(this.provideDeviceAudioRepository$app_zvrsReleaseProvider);
            this.getThemeUseCaseProvider = GetThemeUseCase_Factory.create(this.provideSettingsRepository$app_zvrsReleaseProvider);
            this.getIsLabsModeUseCaseProvider = GetIsLabsModeUseCase_Factory.create(this.provideSettingsRepository$app_zvrsReleaseProvider);
            this.submitReportUseCaseProvider = SubmitReportUseCase_Factory.create(this.provideUserRepository$app_zvrsReleaseProvider, this.provideIssueReportManagerProvider);
            // Takes 18 providers. The language, audio list, theme, labs mode and report use cases
            // created above must precede this line. checkDndTimerUseCaseProvider and
            // observeSIPRegistrationStateUseCaseProvider are only read here.
            this.generalSettingsViewModelProvider = GeneralSettingsViewModel_Factory.create(this.provideApplicationContextProvider, this.provideSettingsRepository$app_zvrsReleaseProvider, this.provideDeviceAudioRepository$app_zvrsReleaseProvider, this.getCurrentEnvironmentUseCaseProvider, this.provideUserRepository$app_zvrsReleaseProvider, this.provideSdkManager$app_zvrsReleaseProvider, this.getCurrentUserUseCaseProvider, this.getLanguageUseCaseProvider, this.setLanguageUseCaseProvider, this.checkDndTimerUseCaseProvider, this.observeSIPRegistrationStateUseCaseProvider, this.getAudioInputsOutputsListUseCaseProvider, this.setAudioInputsOutputsListUseCaseProvider, this.getThemeUseCaseProvider, this.getIsLabsModeUseCaseProvider, this.submitReportUseCaseProvider, this.featureConfigUseCaseProvider, this.provideIssueReportManagerProvider);
            this.performSIPUnregistrationUseCaseProvider = PerformSIPUnregistrationUseCase_Factory.create(this.provideSdkManager$app_zvrsReleaseProvider, this.provideSIPRegistrationManager$app_zvrsReleaseProvider);
            this.getLogLevelsUseCaseProvider = GetLogLevelsUseCase_Factory.create(this.provideSettingsRepository$app_zvrsReleaseProvider);
            this.getCurrentLogLevelUseCaseProvider = GetCurrentLogLevelUseCase_Factory.create(this.provideSettingsRepository$app_zvrsReleaseProvider);
            // Besides the settings repository, changing the log level also gets the HTTP logging
            // interceptor provider. That lets a new level reach network logging as well as stored
            // settings.
            this.setLogLevelUseCaseProvider = SetLogLevelUseCase_Factory.create(this.provideSettingsRepository$app_zvrsReleaseProvider, this.provideHttpLoggingInterceptor$app_zvrsReleaseProvider);
            // Depends on the unregistration and the three log level use cases from the lines
            // above. performSIPRegistrationUseCaseProvider and getUserListUseCaseProvider are only
            // read here.
            this.diagnosticToolsViewModelProvider = DiagnosticToolsViewModel_Factory.create(this.provideApplicationContextProvider, this.provideSettingsRepository$app_zvrsReleaseProvider, this.provideUserRepository$app_zvrsReleaseProvider, this.getCurrentUserUseCaseProvider, this.getUserListUseCaseProvider, this.provideSIPPropertiesRepository$app_zvrsReleaseProvider, this.performSIPRegistrationUseCaseProvider, this.performSIPUnregistrationUseCaseProvider, this.provideSdkManager$app_zvrsReleaseProvider, this.getLogLevelsUseCaseProvider, this.getCurrentLogLevelUseCaseProvider, this.setLogLevelUseCaseProvider);
            this.setupCameraViewModelProvider = SetupCameraViewModel_Factory.create(this.registerLocalVideoViewUseCaseProvider, this.unregisterLocalVideoViewUseCaseProvider);
            this.callSettingsViewModelProvider = CallSettingsViewModel_Factory.create(this.provideApplicationContextProvider, this.provideSettingsRepository$app_zvrsReleaseProvider, this.provideCallManager$app_zvrsReleaseProvider, this.provideUserRepository$app_zvrsReleaseProvider, this.getCurrentUserUseCaseProvider, this.updateUserUseCaseProvider);
            this.blockedContactListViewModelProvider = BlockedContactListViewModel_Factory.create(this.getCurrentUserUseCaseProvider, this.getBlockedNumbersUseCaseProvider, this.unblockNumberUseCaseProvider);
            this.reloadResetGreetingMessageUseCaseProvider = ReloadResetGreetingMessageUseCase_Factory.create(this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider);
            // Uses the reload/reset greeting use case built on the line above.
            this.greetingViewModelProvider = GreetingViewModel_Factory.create(this.getDefaultCallOptionsUseCaseProvider, this.getCurrentUserUseCaseProvider, this.reloadResetGreetingMessageUseCaseProvider);
            this.changeGreetingUseCaseProvider = ChangeGreetingUseCase_Factory.create(this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider);
            // changeGreetingUseCaseProvider is assigned on the line above. It is a new factory
            // each time and is not shared with GreetingViewModel.
            this.greetingDialogViewModelProvider = GreetingDialogViewModel_Factory.create(this.provideResourcesProvider, this.getCurrentUserUseCaseProvider, this.updateUserUseCaseProvider, this.changeCurrentUserSettingsUseCaseProvider, this.changeGreetingUseCaseProvider);
            this.changeEmailViewModelProvider = ChangeEmailViewModel_Factory.create(this.updateUserUseCaseProvider, this.getCurrentUserUseCaseProvider, this.provideUserRepository$app_zvrsReleaseProvider);
            this.removeMailUseCaseProvider = RemoveMailUseCase_Factory.create(this.provideSettingsRepository$app_zvrsReleaseProvider, this.providePurpleMailRepository$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider);
            // Depends on removeMailUseCaseProvider from the line above.
            this.deletePurpleMailViewModelProvider = DeletePurpleMailViewModel_Factory.create(this.removeMailUseCaseProvider, this.getCurrentUserUseCaseProvider);
            this.refreshSipPasswordUseCaseProvider = RefreshSipPasswordUseCase_Factory.create(this.provideSdkManager$app_zvrsReleaseProvider, this.provideSIPRegistrationManager$app_zvrsReleaseProvider);
            this.setInChangingPasswordUseCaseProvider = SetInChangingPasswordUseCase_Factory.create(this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider, this.preferencesUtils$app_zvrsReleaseProvider);
            // Needs the refresh-password and in-changing-password use cases from the two lines
            // above. The SIP registration and refresh providers are only read here.
            this.changePasswordSettingsViewModelProvider = ChangePasswordSettingsViewModel_Factory.create(this.provideGson$app_zvrsReleaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider, this.updateUserUseCaseProvider, this.getCurrentUserUseCaseProvider, this.performSIPRegistrationUseCaseProvider, this.refreshSipPasswordUseCaseProvider, this.setInChangingPasswordUseCaseProvider, this.observeSIPRegistrationStateUseCaseProvider, this.refreshSipRegistrationsUseCaseProvider);
            this.getAgreementsUseCaseProvider = GetAgreementsUseCase_Factory.create(this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            // getAgreementsUseCaseProvider comes from the line above, and
            // getLanguageUseCaseProvider was assigned earlier in this method. Both must stay ahead
            // of this line.
            this.accountSettingsViewModelProvider = AccountSettingsViewModel_Factory.create(this.provideApplicationContextProvider, this.getUserListUseCaseProvider, this.getAgreementsUseCaseProvider, this.getCurrentUserUseCaseProvider, this.updateUserUseCaseProvider, this.getLanguageUseCaseProvider, this.unregisterPushNotificationsUseCaseProvider, this.provideSIPRegistrationManager$app_zvrsReleaseProvider, this.provideUserRepository$app_zvrsReleaseProvider);
            this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(this.provideEnvironmentRepository$app_zvrsReleaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider, this.generalConfigProvider);
            this.updateUserE911AddressUseCaseProvider = UpdateUserE911AddressUseCase_Factory.create(this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.getVrsCmsNoticesUseCaseProvider = GetVrsCmsNoticesUseCase_Factory.create(this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            // The E911 address and notices use cases are created in the two lines above and must
            // stay before this one.
            this.e911SettingsViewModelProvider = E911SettingsViewModel_Factory.create(this.provideApplicationContextProvider, this.updateUserUseCaseProvider, this.updateUserE911AddressUseCaseProvider, this.getVrsCmsNoticesUseCaseProvider, this.getDefaultCallOptionsUseCaseProvider, this.getCurrentEnvironmentUseCaseProvider, this.getCurrentUserUseCaseProvider);
            // DoubleCheck memoizes the result, so the module method runs on the first get() and
            // every later get() returns that same chat manager. InCallChatViewModel below and
            // CallDomain both receive this one provider, so chat inside a call and the call logic
            // share one chat manager. This line has to stay above both of them.
            this.provideChatManager$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideChatManager$app_zvrsReleaseFactory.create(module4, this.provideSdkManager$app_zvrsReleaseProvider));
            // Receives the shared chat manager assigned on the line above.
            this.inCallChatViewModelProvider = InCallChatViewModel_Factory.create(this.provideChatManager$app_zvrsReleaseProvider);
            this.buildReservationStringUseCaseProvider = BuildReservationStringUseCase_Factory.create(this.provideApplicationContextProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.iTRSLookupUseCaseProvider = ITRSLookupUseCase_Factory.create(this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            // CallDomain is not scoped, so every get() builds a new CallDomain. Each CallViewModel
            // therefore gets its own instance, while the scoped managers and repositories passed
            // in here are shared. Its chat manager, reservation-string and ITRS lookup providers
            // are all assigned just above and must stay there.
            this.callDomainProvider = CallDomain_Factory.create(this.provideDeviceAudioRepository$app_zvrsReleaseProvider, this.provideSettingsRepository$app_zvrsReleaseProvider, this.provideUserRepository$app_zvrsReleaseProvider, this.provideVideoManager$app_zvrsReleaseProvider, this.provideCallManager$app_zvrsReleaseProvider, this.provideSdkManager$app_zvrsReleaseProvider, this.provideSIPRegistrationManager$app_zvrsReleaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideApplicationContextProvider, this.generalConfigProvider, this.provideContactRepository$app_zvrsReleaseProvider, this.provideEnvironmentRepository$app_zvrsReleaseProvider, this.provideChatManager$app_zvrsReleaseProvider, this.buildReservationStringUseCaseProvider, this.iTRSLookupUseCaseProvider, this.performSIPRegistrationUseCaseProvider);
            this.getContactNameUseCaseProvider = GetContactNameUseCase_Factory.create(this.provideApplicationContextProvider, this.provideUserRepository$app_zvrsReleaseProvider, this.provideContactRepository$app_zvrsReleaseProvider);
            this.registerRemoteVideoViewUseCaseProvider = RegisterRemoteVideoViewUseCase_Factory.create(this.provideVideoManager$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.unregisterRemoteVideoViewUseCaseProvider = UnregisterRemoteVideoViewUseCase_Factory.create(this.provideVideoManager$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.sendDTMFToneUseCaseProvider = SendDTMFToneUseCase_Factory.create(this.provideCallManager$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            this.startObserveSipMessageUseCaseProvider = StartObserveSipMessageUseCase_Factory.create(this.provideSipMessageReader$app_zvrsReleaseProvider);
            this.stopObserveSipMessageUseCaseProvider = StopObserveSipMessageUseCase_Factory.create(this.provideSipMessageReader$app_zvrsReleaseProvider);
            this.observeStationMessagesUseCaseProvider = ObserveStationMessagesUseCase_Factory.create(this.provideSipMessageReader$app_zvrsReleaseProvider);
            this.sendCommandToStationUseCaseProvider = SendCommandToStationUseCase_Factory.create(this.provideSipMessageReader$app_zvrsReleaseProvider);
            // Builds a new CallViewModel, and through callDomainProvider a new CallDomain, on each
            // get(). All 23 inputs must be assigned by this point. The remote video, DTMF and SIP
            // message use cases are set in the lines directly above for that reason.
            this.callViewModelProvider = CallViewModel_Factory.create(this.applicationProvider, this.callDomainProvider, this.provideGson$app_zvrsReleaseProvider, this.provideResourcesProvider, this.provideAnalyticsLoggerProvider, this.provideCallManager$app_zvrsReleaseProvider, this.getContactNameUseCaseProvider, this.provideAutocaller$app_zvrsReleaseProvider, this.getUserByIDUseCaseProvider, this.getCurrentUserUseCaseProvider, this.registerLocalVideoViewUseCaseProvider, this.registerRemoteVideoViewUseCaseProvider, this.unregisterLocalVideoViewUseCaseProvider, this.unregisterRemoteVideoViewUseCaseProvider, this.sendDTMFToneUseCaseProvider, this.startObserveSipMessageUseCaseProvider, this.stopObserveSipMessageUseCaseProvider, this.observeStationMessagesUseCaseProvider, this.sendCommandToStationUseCaseProvider, this.featureConfigUseCaseProvider, this.getCurrentEnvironmentUseCaseProvider, this.submitReportUseCaseProvider, this.provideIssueReportManagerProvider);
            this.getVideoMailByIDUseCaseProvider = GetVideoMailByIDUseCase_Factory.create(this.providePurpleMailRepository$app_zvrsReleaseProvider, this.provideContactRepository$app_zvrsReleaseProvider);
            this.updateMailStatusUseCaseProvider = UpdateMailStatusUseCase_Factory.create(this.providePurpleMailRepository$app_zvrsReleaseProvider, this.provideGson$app_zvrsReleaseProvider, this.provideNetworkManager$app_zvrsReleaseProvider, this.provideWorkerSchedulerProvider, this.provideResultSchedulerProvider);
            // The mail-by-ID and mail status use cases are set in the two lines above.
            // getContactByNumberUseCaseProvider is only read here.
            this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory.create(this.providePurpleMailRepository$app_zvrsReleaseProvider, this.getCurrentUserUseCaseProvider, this.changeCurrentUserSettingsUseCaseProvider, this.getVideoMailByIDUseCaseProvider, this.updateMailStatusUseCaseProvider, this.getContactByNumberUseCaseProvider);
            // The raw builder lets providers of concrete view model types go into the ViewModel map.
            this.mapOfClassOfAndProviderOfViewModelProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(37)).put(LaunchViewModel.class, this.launchViewModelProvider).put(LoginViewModel.class, this.loginViewModelProvider).put(AccountListViewModel.class, this.accountListViewModelProvider).put(HomeViewModel.class, this.homeViewModelProvider).put(CallHistoryViewModel.class, this.callHistoryViewModelProvider).put(PickContactNumberViewModel.class, this.pickContactNumberViewModelProvider).put(AddEditContactViewModel.class, this.addEditContactViewModelProvider).put(HelpViewModel.class, this.helpViewModelProvider).put(SearchContactOnCallHistoryViewModel.class, this.searchContactOnCallHistoryViewModelProvider).put(SettingsViewModel.class, this.settingsViewModelProvider).put(MainViewModel.class, this.mainViewModelProvider).put(IncomingCallViewModel.class, this.incomingCallViewModelProvider).put(AccountsDrawerViewModel.class, this.accountsDrawerViewModelProvider).put(AccountsDetailsDrawerViewModel.class, this.accountsDetailsDrawerViewModelProvider).put(CallStatisticsViewModel.class, this.callStatisticsViewModelProvider).put(PopLightDeviceListViewModel.class, this.popLightDeviceListViewModelProvider).put(CustomColorPickerViewModel.class, CustomColorPickerViewModel_Factory.create()).put(VCOSettingsViewModel.class, this.vCOSettingsViewModelProvider).put(ContactsViewModel.class, this.contactsViewModelProvider).put(MailViewModel.class, this.mailViewModelProvider).put(SearchViewModel.class, this.searchViewModelProvider).put(GeneralSettingsViewModel.class, this.generalSettingsViewModelProvider).put(DiagnosticToolsViewModel.class, this.diagnosticToolsViewModelProvider).put(SetupCameraViewModel.class, this.setupCameraViewModelProvider).put(CallSettingsViewModel.class, this.callSettingsViewModelProvider).put(BlockedContactListViewModel.class, this.blockedContactListViewModelProvider).put(GreetingViewModel.class, this.greetingViewModelProvider).put(GreetingDialogViewModel.class, this.greetingDialogViewModelProvider).put(ChangeEmailViewModel.class, this.changeEmailViewModelProvider).put(DeletePurpleMailViewModel.class, this.deletePurpleMailViewModelProvider).put(ChangePasswordSettingsViewModel.class, this.changePasswordSettingsViewModelProvider).put(AccountSettingsViewModel.class, this.accountSettingsViewModelProvider).put(ResetPasswordViewModel.class, this.resetPasswordViewModelProvider).put(E911SettingsViewModel.class, this.e911SettingsViewModelProvider).put(InCallChatViewModel.class, this.inCallChatViewModelProvider).put(CallViewModel.class, this.callViewModelProvider).put(VideoPlayerViewModel.class, this.videoPlayerViewModelProvider).build();
            // The ViewModel map must be fully built before this factory is created, because the
            // factory receives the map provider's current value and does not see later changes to
            // the field. DoubleCheck makes the factory a single shared instance for this
            // component. Each view model inside it is still created per request, unless its own
            // provider is scoped. Every provider placed in that map has to be non-null by then.
            // That includes launchViewModelProvider, loginViewModelProvider and the other fields
            // this method only reads, so they must already be set before this method runs.
            this.lunaViewModelFactoryProvider = DoubleCheck.provider(LunaViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
            // Scoped, so one video cache exists per component, created from the application on the
            // first get(). It depends only on applicationProvider and AppModule, so its place
            // after the ViewModel map carries no ordering constraint.
            this.provideVideoCacheProvider = DoubleCheck.provider(AppModule_ProvideVideoCacheFactory.create(module, this.applicationProvider));
        }
    }
}
