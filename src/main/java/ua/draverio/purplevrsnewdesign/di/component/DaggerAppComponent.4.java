package ua.draverio.purplevrsnewdesign.di.component;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import ua.draverio.purplevrsnewdesign.di.module.AppModule;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_IsEmulatorFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideAnalyticsLoggerFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideAppStateHolderFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideApplicationContextFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideIssueReportManagerFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideResultSchedulerFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideUsbDeviceAttachReceiverFactory;
import ua.draverio.purplevrsnewdesign.di.module.AppModule_ProvideWorkerSchedulerFactory;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindIncomingCallActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindMainActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.DBModule;
import ua.draverio.purplevrsnewdesign.di.module.DBModule_ProvideDataBaseName$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.DBModule_ProvideRoomDatabase$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindHomeFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLoginFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindMainFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWebViewPage$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectMailFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectPopFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule_ProvideConverter$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule_ProvideGson$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule_ProvideHttpClient$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule_ProvideHttpLoggingInterceptor$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule_ProvideNetworkManager$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_PreferencesUtils$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideCallHistoryRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideContactRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideEnvironmentRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideITRSCallGroupRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvidePurpleMailRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideReportManifestRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideSIPPropertiesRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideSettingsRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule_ProvideUserRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideCallManager$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideCallStatisticCollector$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideCertificateRepository$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideIncomingCallHandler$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideNotificationHandlerClass$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideSIPRegistrationManager$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideSdkManager$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule_ProvideVideoManager$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindSyncUserService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule;
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule_ProvideAutocaller$app_zvrsReleaseFactory;
import ua.draverio.purplevrsnewdesign.usecase.ChangeEulaAgreementStatusUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ChangeEulaAgreementStatusUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase;
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetIsOnCallUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.IsEULAAcceptedUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase_Factory;
import ua.draverio.purplevrsnewdesign.usecase.StartSIPServiceUseCase_Factory;
import us.dorvobex.core.datasource.IEnvironmentDataSource;
import us.dorvobex.core.datasource.IVRSNumberProvider;
import us.dorvobex.core.models.AuthConfig;
import us.dorvobex.core.models.GeneralConfig;

/**
 * Provider fields and factory calls here use generic types whose checks are suppressed for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Implements AppComponent by keeping one Provider per binding. Scoped bindings are
  // DoubleCheck-wrapped singletons; unscoped ones produce a new value on each get().
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each subcomponent factory provider supplies the factory used to inject one fragment, dialog,
     * activity or service. The matching module builder type is named in the generic argument.
     */
    private Provider<FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent.Factory>
        accountDetailsDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent.Factory>
        accountListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent.Factory>
        accountSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent.Factory>
        accountsDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent.Factory>
        addAccountDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent.Factory>
        addEditContactFragmentSubcomponentFactoryProvider;

    /**
     * Set from the Application passed at component creation. The context and analytics logger
     * providers read it.
     */
    private Provider<Application> applicationProvider;

    private Provider<FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent.Factory>
        blockContactsListDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent.Factory>
        callFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent.Factory>
        callHistoryFragmentSubcomponentFactoryProvider;

    private Provider<ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent.Factory>
        callHistoryUpdaterServiceSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent.Factory>
        callSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent.Factory>
        callStatisticsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent.Factory>
        changeEmailDialogSubcomponentFactoryProvider;

    /**
     * This is an unscoped use case, so each get() yields a new instance.
     */
    private Provider<ChangeEulaAgreementStatusUseCase> changeEulaAgreementStatusUseCaseProvider;

    private Provider<FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent.Factory>
        changePasswordSettingsDialogSubcomponentFactoryProvider;

    /**
     * This is also unscoped. It is consumed by the incoming call handler as a provider.
     */
    private Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider;

    private Provider<FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent.Factory>
        contactsFragmentSubcomponentFactoryProvider;

    private Provider<ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent.Factory>
        contactsUpdaterServiceSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent.Factory>
        customColorPickerDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent.Factory>
        deletePurpleMailDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent.Factory>
        diagnosticToolsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent.Factory>
        dropdownPopLightDeviceListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent.Factory>
        e911SettingsFragmentSubcomponentFactoryProvider;

    /**
     * This wraps the environment data source passed at creation. The environment repository reads
     * it, so this field must be set before that repository.
     */
    private Provider<IEnvironmentDataSource> environmentSourceProvider;

    // Wires the provider graph; each provider is created after the ones it depends on.
    private void initialize(final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final DBModule dBModuleParam,
        final RepositoryModule repositoryModuleParam, final SIPModule sIPModuleParam,
        final ToolsModule toolsModuleParam, final Application applicationParam,
        final AuthConfig pwsAuthParam, final GeneralConfig generalConfigParam,
        final IEnvironmentDataSource environmentSourceParam,
        final IVRSNumberProvider phoneNumberProviderParam) {
      // DoubleCheck wraps a factory so that it runs only on the first get(). Every later get()
      // returns that same instance. The memoizing is thread-safe, so two threads resolving at once
      // still share one object. Nothing is built in this method; it only links providers.
      this.provideAppStateHolderProvider = DoubleCheck.provider(AppModule_ProvideAppStateHolderFactory.create(appModuleParam));
      // Gson is scoped, so the database, settings, report manifest, converter, autocaller and push
      // registration all share one instance.
      this.provideGson$app_zvrsReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGson$app_zvrsReleaseFactory.create(networkModuleParam));
      // InstanceFactory hands back exactly the Application passed to the builder on every get().
      // Dagger's InstanceFactory.create throws on a null instance, so a missing Application fails
      // here while the graph is wired, not later at first use.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // create() receives the current value of applicationProvider. That field must already be
      // assigned on the line above, or the context factory would hold null. The same rule holds
      // for every later line that reads a field set earlier in this method.
      this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam, applicationProvider));
      // This provider is not wrapped in DoubleCheck, so each get() calls the module method again.
      // Its only reader in this method is the database provider on the line below.
      this.provideDataBaseName$app_zvrsReleaseProvider = DBModule_ProvideDataBaseName$app_zvrsReleaseFactory.create(dBModuleParam);
      // The environment data source is supplied from outside, not built by any module. The
      // repository on the next line consumes it.
      this.environmentSourceProvider = InstanceFactory.create(environmentSourceParam);
      // The environment repository needs the context (203) and the source (205). The database,
      // issue reporting and network manager below read it.
      this.provideEnvironmentRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideEnvironmentRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideApplicationContextProvider, environmentSourceProvider));
      // The database needs the context, the database name, Gson and the environment repository, so
      // lines 201 to 206 must run first. Being DoubleCheck-wrapped, one database instance is
      // shared by the call history, user, contact, mail and ITRS call group repositories.
      this.provideRoomDatabase$app_zvrsReleaseProvider = DoubleCheck.provider(DBModule_ProvideRoomDatabase$app_zvrsReleaseFactory.create(dBModuleParam, provideApplicationContextProvider, provideDataBaseName$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideEnvironmentRepository$app_zvrsReleaseProvider));
      this.provideCallHistoryRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideCallHistoryRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideRoomDatabase$app_zvrsReleaseProvider));
      // The general config is a supplied instance. Settings, issue reporting, the SDK manager, SIP
      // registration, the incoming call handler and the call manager all receive it.
      this.generalConfigProvider = InstanceFactory.create(generalConfigParam);
      // One preferences helper is shared by the settings repository, the autocaller and the ITRS
      // call group repository.
      this.preferencesUtils$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_PreferencesUtils$app_zvrsReleaseFactory.create(repositoryModuleParam, provideApplicationContextProvider));
      // Settings combine the general config, Gson and preferences. The contact repository, HTTP
      // logging interceptor and SDK manager depend on this line.
      this.provideSettingsRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, generalConfigProvider, provideGson$app_zvrsReleaseProvider, preferencesUtils$app_zvrsReleaseProvider));
      this.provideUserRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideRoomDatabase$app_zvrsReleaseProvider));
      // The contact repository needs the settings repository, so it must stay after line 211.
      this.provideContactRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideContactRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideApplicationContextProvider, provideRoomDatabase$app_zvrsReleaseProvider, provideSettingsRepository$app_zvrsReleaseProvider));
      this.providePurpleMailRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvidePurpleMailRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideRoomDatabase$app_zvrsReleaseProvider));
      this.provideSIPPropertiesRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideSIPPropertiesRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideApplicationContextProvider));
      this.provideReportManifestRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideReportManifestRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideApplicationContextProvider, provideGson$app_zvrsReleaseProvider));
      // The issue report manager depends on the report manifest repository, which is assigned on
      // the previous line.
      this.provideIssueReportManagerProvider = DoubleCheck.provider(AppModule_ProvideIssueReportManagerFactory.create(appModuleParam, provideApplicationContextProvider, provideEnvironmentRepository$app_zvrsReleaseProvider, provideReportManifestRepository$app_zvrsReleaseProvider, generalConfigProvider));
      // The auth config is a supplied instance. The only reader here is the HTTP client.
      this.pwsAuthProvider = InstanceFactory.create(pwsAuthParam);
      // The logging interceptor reads the settings repository, so it must follow line 211.
      this.provideHttpLoggingInterceptor$app_zvrsReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptor$app_zvrsReleaseFactory.create(networkModuleParam, provideSettingsRepository$app_zvrsReleaseProvider));
      // The HTTP client takes the context, the auth config and the interceptor. It must therefore
      // follow lines 218 and 219.
      this.provideHttpClient$app_zvrsReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClient$app_zvrsReleaseFactory.create(networkModuleParam, provideApplicationContextProvider, pwsAuthProvider, provideHttpLoggingInterceptor$app_zvrsReleaseProvider));
      this.provideConverter$app_zvrsReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverter$app_zvrsReleaseFactory.create(networkModuleParam, provideGson$app_zvrsReleaseProvider));
      // The network manager needs the client, the converter and the environment repository.
      // Certificates, statistics, ITRS groups, push registration and relogin all use it.
      this.provideNetworkManager$app_zvrsReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkManager$app_zvrsReleaseFactory.create(networkModuleParam, provideApplicationContextProvider, provideHttpClient$app_zvrsReleaseProvider, provideConverter$app_zvrsReleaseProvider, provideEnvironmentRepository$app_zvrsReleaseProvider));
      // The emulator flag is not scoped, so the module is asked again on every get().
      this.isEmulatorProvider = AppModule_IsEmulatorFactory.create(appModuleParam);
      this.provideNotificationHandlerClass$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideNotificationHandlerClass$app_zvrsReleaseFactory.create(sIPModuleParam));
      // The certificate repository needs the network manager, so it comes after line 222.
      this.provideCertificateRepository$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideCertificateRepository$app_zvrsReleaseFactory.create(sIPModuleParam, provideApplicationContextProvider, provideNetworkManager$app_zvrsReleaseProvider));
      // The SDK manager is the widest join in the graph: context, emulator flag, notification
      // handler class, general config, settings, SIP properties and certificates. All of these are
      // assigned above. Because it is scoped, the video, registration, incoming-call, call and
      // statistics providers below all receive the same instance.
      this.provideSdkManager$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideSdkManager$app_zvrsReleaseFactory.create(sIPModuleParam, provideApplicationContextProvider, isEmulatorProvider, provideNotificationHandlerClass$app_zvrsReleaseProvider, generalConfigProvider, provideSettingsRepository$app_zvrsReleaseProvider, provideSIPPropertiesRepository$app_zvrsReleaseProvider, provideCertificateRepository$app_zvrsReleaseProvider));
      this.provideVideoManager$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideVideoManager$app_zvrsReleaseFactory.create(sIPModuleParam, provideSdkManager$app_zvrsReleaseProvider));
      this.provideSIPRegistrationManager$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideSIPRegistrationManager$app_zvrsReleaseFactory.create(sIPModuleParam, provideApplicationContextProvider, generalConfigProvider, provideSdkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider));
      // The worker and result schedulers are scoped. Every use case below receives the same pair.
      this.provideWorkerSchedulerProvider = DoubleCheck.provider(AppModule_ProvideWorkerSchedulerFactory.create(appModuleParam));
      this.provideResultSchedulerProvider = DoubleCheck.provider(AppModule_ProvideResultSchedulerFactory.create(appModuleParam));
      // This use case is not scoped, so each get() builds a new one. The incoming call handler
      // below is given this provider rather than an instance. It must stay after the user
      // repository (212) and both scheduler providers (229, 230).
      this.checkDndTimerUseCaseProvider = CheckDndTimerUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // This must follow the SIP registration manager (228) and the DND timer use case (231),
      // because both are passed in here.
      this.provideIncomingCallHandler$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideIncomingCallHandler$app_zvrsReleaseFactory.create(sIPModuleParam, generalConfigProvider, provideSdkManager$app_zvrsReleaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, checkDndTimerUseCaseProvider));
      // The call manager takes the incoming call handler, so it has to come after line 232.
      this.provideCallManager$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideCallManager$app_zvrsReleaseFactory.create(sIPModuleParam, provideApplicationContextProvider, generalConfigProvider, provideSdkManager$app_zvrsReleaseProvider, provideSIPRegistrationManager$app_zvrsReleaseProvider, provideSIPPropertiesRepository$app_zvrsReleaseProvider, provideIncomingCallHandler$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider));
      // The statistics collector depends on the call manager, so moving this above line 233 would
      // pass a field that is not yet assigned.
      this.provideCallStatisticCollector$app_zvrsReleaseProvider = DoubleCheck.provider(SIPModule_ProvideCallStatisticCollector$app_zvrsReleaseFactory.create(sIPModuleParam, provideApplicationContextProvider, provideNetworkManager$app_zvrsReleaseProvider, provideSdkManager$app_zvrsReleaseProvider, provideCallManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider));
      this.provideUsbDeviceAttachReceiverProvider = DoubleCheck.provider(AppModule_ProvideUsbDeviceAttachReceiverFactory.create(appModuleParam, provideApplicationContextProvider));
      // The analytics logger takes the Application provider directly, not the derived context
      // provider.
      this.provideAnalyticsLoggerProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsLoggerFactory.create(appModuleParam, applicationProvider));
      // The autocaller depends only on preferences and Gson.
      this.provideAutocaller$app_zvrsReleaseProvider = DoubleCheck.provider(ToolsModule_ProvideAutocaller$app_zvrsReleaseFactory.create(toolsModuleParam, preferencesUtils$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider));
      // The ITRS call group repository uses the shared database, the preferences and the network
      // manager. All three are assigned above.
      this.provideITRSCallGroupRepository$app_zvrsReleaseProvider = DoubleCheck.provider(RepositoryModule_ProvideITRSCallGroupRepository$app_zvrsReleaseFactory.create(repositoryModuleParam, provideRoomDatabase$app_zvrsReleaseProvider, preferencesUtils$app_zvrsReleaseProvider, provideNetworkManager$app_zvrsReleaseProvider));
      // Each get() on these anonymous providers returns a new subcomponent factory made from
      // appComponentImpl. The factories themselves are not memoized; the singletons they reach
      // are, through the component's DoubleCheck providers. The same pattern repeats for every
      // activity, service, fragment and dialog factory down to line 536.
      this.mainActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent.Factory get() {
          // A new factory is returned on each call, so holding on to one gives no caching. Callers
          // should treat it as cheap and stateless.
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.incomingCallActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent.Factory>() {
        @Override
        public BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent.Factory get() {
          return new IncomingCallActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.syncUserServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent.Factory get() {
          return new SyncUserServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.pushNotificationServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent.Factory get() {
          return new PushNotificationServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.purpleMailUpdaterServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent.Factory get() {
          return new PurpleMailUpdaterServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.contactsUpdaterServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent.Factory get() {
          return new ContactsUpdaterServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.callHistoryUpdaterServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent.Factory get() {
          return new CallHistoryUpdaterServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.callHistoryFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent.Factory get() {
          return new CallHistoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountsDrawerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent.Factory get() {
          return new AccountsDrawerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.pickContactNumberFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent.Factory get() {
          return new PickContactNumberFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addEditContactFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent.Factory get() {
          return new AddEditContactFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.vCOSettingDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent.Factory get() {
          return new VCOSettingDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.incomingCallDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent.Factory get() {
          return new IncomingCallDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.blockContactsListDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent.Factory get() {
          return new BlockContactsListDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.videoPlayerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent.Factory get() {
          return new VideoPlayerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addAccountDrawerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent.Factory get() {
          return new AddAccountDrawerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountDetailsDrawerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent.Factory get() {
          return new AccountDetailsDrawerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.callStatisticsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent.Factory get() {
          return new CallStatisticsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.customColorPickerDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent.Factory get() {
          return new CustomColorPickerDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.popFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent.Factory get() {
          return new PopFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.contactsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent.Factory get() {
          return new ContactsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent.Factory get() {
          return new MailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.smartSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent.Factory get() {
          return new SmartSearchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.generalSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent.Factory get() {
          return new GeneralSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.diagnosticToolsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent.Factory get() {
          return new DiagnosticToolsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.setupCameraFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent.Factory get() {
          return new SetupCameraFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.callSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent.Factory get() {
          return new CallSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent.Factory get() {
          return new AccountSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.e911SettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent.Factory get() {
          return new E911SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.changeEmailDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent.Factory get() {
          return new ChangeEmailDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordSettingsDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent.Factory get() {
          return new ChangePasswordSettingsDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.greetingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent.Factory get() {
          return new GreetingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.greetingDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent.Factory get() {
          return new GreetingDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deletePurpleMailDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent.Factory get() {
          return new DeletePurpleMailDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.resetPasswordDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent.Factory get() {
          return new ResetPasswordDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.dropdownPopLightDeviceListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent.Factory get() {
          return new DropdownPopLightDeviceListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.searchContactOnCallHistoryDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent.Factory get() {
          return new SearchContactOnCallHistoryDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.inCallChatFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent.Factory get() {
          return new InCallChatFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.launchFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent.Factory get() {
          return new LaunchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent.Factory get() {
          return new AccountListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent.Factory get() {
          return new MainFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.googlePlaceDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent.Factory get() {
          return new GooglePlaceDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.callFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent.Factory get() {
          return new CallFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.requestDisplayOverOtherAppsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent.Factory get() {
          return new RequestDisplayOverOtherAppsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.warningChangeInputMethodFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent.Factory get() {
          return new WarningChangeInputMethodFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewPageSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent.Factory get() {
          return new WebViewPageSubcomponentFactory(appComponentImpl);
        }
      };
      // From here on, the use-case providers are plain factories with no DoubleCheck. Every
      // injection point therefore gets a fresh use case. Shared state stays in the scoped
      // repositories, managers and schedulers passed to them.
      this.removeUserUseCaseProvider = RemoveUserUseCase_Factory.create(provideUserRepository$app_zvrsReleaseProvider);
      this.getUserListUseCaseProvider = GetUserListUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, provideUserRepository$app_zvrsReleaseProvider);
      // This reads the call manager provider, which is assigned at line 233. The order matters
      // only because the field value is captured here.
      this.getIsOnCallUseCaseProvider = GetIsOnCallUseCase_Factory.create(provideCallManager$app_zvrsReleaseProvider);
      this.startSIPServiceUseCaseProvider = StartSIPServiceUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, provideSdkManager$app_zvrsReleaseProvider);
      // The account selection use case also takes the analytics logger (236) and the settings
      // repository (211), in addition to the user repository and schedulers.
      this.selectAccountUseCaseProvider = SelectAccountUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider, provideUserRepository$app_zvrsReleaseProvider, provideAnalyticsLoggerProvider, provideSettingsRepository$app_zvrsReleaseProvider);
      this.performSIPRegistrationUseCaseProvider = PerformSIPRegistrationUseCase_Factory.create(provideSIPRegistrationManager$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.registerPushNotificationsUseCaseProvider = RegisterPushNotificationsUseCase_Factory.create(provideNetworkManager$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // This use case needs only the two schedulers.
      this.getPushNotificationTokenUseCaseProvider = GetPushNotificationTokenUseCase_Factory.create(provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.isEULAAcceptedUseCaseProvider = IsEULAAcceptedUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      this.changeEulaAgreementStatusUseCaseProvider = ChangeEulaAgreementStatusUseCase_Factory.create(provideSettingsRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
      // Relogin pulls in context, network manager, Gson, user repository and both schedulers. Each
      // of these must be assigned earlier in this method.
      this.reloginUserUseCaseProvider = ReloginUserUseCase_Factory.create(provideApplicationContextProvider, provideNetworkManager$app_zvrsReleaseProvider, provideGson$app_zvrsReleaseProvider, provideUserRepository$app_zvrsReleaseProvider, provideWorkerSchedulerProvider, provideResultSchedulerProvider);
    }
  }
}
