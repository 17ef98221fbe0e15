package ua.draverio.purplevrsnewdesign.di.component;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;

import io.reactivex.Scheduler;

import javax.inject.Provider;
import ua.draverio.purplevrsnewdesign.di.module.AppModule;
import ua.draverio.purplevrsnewdesign.di.module.DBModule;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWebViewPage$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindSyncUserService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerViewModel;
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SearchViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsViewModel;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraViewModel;
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SendDTMFToneUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SendSecondNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SetInChangingPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SignOutAllAccountsUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.StartSIPServiceUseCase;
import ua.draverio.purplevrsnewdesign.usecase.StopSIPServiceUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.TrackUser10DNumberChangesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.TransferCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterRemoteVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserE911AddressUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserLocallyUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.audioSources.SetAudioInputsOutputsListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.UpdateContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.SetMailsListModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.UpdateMailStatusUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.TestFlashLightUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPermissionStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPrivacyModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLanguageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLogLevelUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetMicrophoneModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.SendCommandToStationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StartObserveSipMessageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StopObserveSipMessageUseCase;
import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.datasource.IEnvironmentDataSource;
import us.dorvobex.core.datasource.IVRSNumberProvider;
import us.dorvobex.core.models.AuthConfig;
import us.dorvobex.core.models.GeneralConfig;
import us.dorvobex.core.network.INetworkManager;

public final class DaggerAppComponent {

    /**
     * Holds the application's object graph. It is built once from the module instances and the
     * bound values (application, configs, environment data source, VRS number provider), and the
     * private constructor keeps creation inside the enclosing class.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final Application application;
        /**
         * Provider fields are not final because they are filled in by the initialize steps after
         * construction starts, not in their declarations.
         */
        private Provider<Context> provideApplicationContextProvider;
        private Provider<Gson> provideGson$app_zvrsReleaseProvider;
        private Provider<INetworkManager> provideNetworkManager$app_zvrsReleaseProvider;
        private Provider<Scheduler> provideWorkerSchedulerProvider;
        private Provider<Scheduler> provideResultSchedulerProvider;
        private Provider<IEnvironmentRepository> provideEnvironmentRepository$app_zvrsReleaseProvider;
        private Provider<ISIPRegistrationManager> provideSIPRegistrationManager$app_zvrsReleaseProvider;
        private Provider<IUserRepository> provideUserRepository$app_zvrsReleaseProvider;
        /**
         * Wraps the IVRSNumberProvider instance passed to the constructor, not one built by a
         * module.
         */
        private Provider<IVRSNumberProvider> vrsNumberProvider;
        private Provider<ISettingsRepository> provideSettingsRepository$app_zvrsReleaseProvider;
        private Provider<SearchViewModel> searchViewModelProvider;
        private Provider<TestFlashLightUseCase> testFlashLightUseCaseProvider;
        private Provider<UpdateUserUseCase> updateUserUseCaseProvider;
        private Provider<UpdateUserLocallyUseCase> updateUserLocallyUseCaseProvider;
        private Provider<UpdateUserE911AddressUseCase> updateUserE911AddressUseCaseProvider;
        private Provider<SendSecondNumberUseCase> sendSecondNumberUseCaseProvider;
        private Provider<StartSIPServiceUseCase> startSIPServiceUseCaseProvider;
        private Provider<TransferCallUseCase> transferCallUseCaseProvider;
        private Provider<SendDTMFToneUseCase> sendDTMFToneUseCaseProvider;
        private Provider<SelectAccountUseCase> selectAccountUseCaseProvider;
        private Provider<StopSIPServiceUseCase> stopSIPServiceUseCaseProvider;
        private Provider<SignOutAllAccountsUserUseCase> signOutAllAccountsUserUseCaseProvider;
        private Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider;
        private Provider<SyncContactsUseCase> syncContactsUseCaseProvider;
        private Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider;
        private Provider<SyncVideoMailsUseCase> syncVideoMailsUseCaseProvider;
        private Provider<SetLanguageUseCase> setLanguageUseCaseProvider;
        private Provider<SetLogLevelUseCase> setLogLevelUseCaseProvider;
        private Provider<SetCameraPrivacyModeUseCase> setCameraPrivacyModeUseCaseProvider;
        private Provider<SetMicrophoneModeUseCase> setMicrophoneModeUseCaseProvider;
        private Provider<SetAudioInputsOutputsListUseCase> setAudioInputsOutputsListUseCaseProvider;
        private Provider<SetMailsListModeUseCase> setMailsListModeUseCaseProvider;
        private Provider<UpdateMailStatusUseCase> updateMailStatusUseCaseProvider;
        private Provider<UpdateContactUseCase> updateContactUseCaseProvider;
        private Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider;
        private Provider<SwitchEnvironmentUseCase> switchEnvironmentUseCaseProvider;
        private Provider<UnregisterPushNotificationsUseCase> unregisterPushNotificationsUseCaseProvider;
        private Provider<SetInChangingPasswordUseCase> setInChangingPasswordUseCaseProvider;
        private Provider<SetCameraPermissionStateUseCase> setCameraPermissionStateUseCaseProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<TrackUser10DNumberChangesUseCase> trackUser10DNumberChangesUseCaseProvider;
        private Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider;
        private Provider<UnregisterRemoteVideoViewUseCase> unregisterRemoteVideoViewUseCaseProvider;
        private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;
        private Provider<VCOSettingsViewModel> vCOSettingsViewModelProvider;
        private Provider<SetupCameraViewModel> setupCameraViewModelProvider;
        private Provider<SubmitReportUseCase> submitReportUseCaseProvider;
        private Provider<StartObserveSipMessageUseCase> startObserveSipMessageUseCaseProvider;
        private Provider<StopObserveSipMessageUseCase> stopObserveSipMessageUseCaseProvider;
        private Provider<SendCommandToStationUseCase> sendCommandToStationUseCaseProvider;
        /**
         * Factory providers for the per-fragment and per-service subcomponents. Each builds a
         * child graph that can reach this component's bindings.
         */
        private Provider<FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent.Factory> webViewPageSubcomponentFactoryProvider;
        private Provider<FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent.Factory> smartSearchFragmentSubcomponentFactoryProvider;
        private Provider<FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent.Factory> warningChangeInputMethodFragmentSubcomponentFactoryProvider;
        private Provider<FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent.Factory> setupCameraFragmentSubcomponentFactoryProvider;
        private Provider<FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent.Factory> vCOSettingDialogSubcomponentFactoryProvider;
        private Provider<FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent.Factory> videoPlayerFragmentSubcomponentFactoryProvider;
        private Provider<FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
        private Provider<ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent.Factory> syncUserServiceSubcomponentFactoryProvider;
        /**
         * Points at this same instance. Field initializers run before the constructor body, so it
         * is already set when the initialize steps run.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Kept as a plain field because it is a value handed in at construction. Methods that need
         * it read it directly instead of through a Provider.
         */
        private final GeneralConfig generalConfig;

        private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
                DBModule dBModuleParam, RepositoryModule repositoryModuleParam,
                SIPModule sIPModuleParam, ToolsModule toolsModuleParam,
                Application applicationParam, AuthConfig authConfigParam,
                GeneralConfig generalConfigParam,
                IEnvironmentDataSource environmentDataSourceParam,
                IVRSNumberProvider vrsNumberProviderParam) {

            // These two final fields are assigned before any initialize step. Anything built
            // during those steps that reads them therefore sees the passed-in values rather than
            // null.
            this.application = applicationParam;
            this.generalConfig = generalConfigParam;
            // The initialize steps run in this order, and every provider field below is null until
            // one of them assigns it. Each step can only use providers assigned by itself or by an
            // earlier step, so moving a provider to an earlier step can leave it built on a null
            // dependency.
            initialize(appModuleParam, networkModuleParam, dBModuleParam, repositoryModuleParam, sIPModuleParam, toolsModuleParam, applicationParam, authConfigParam, generalConfigParam, environmentDataSourceParam, vrsNumberProviderParam);
            initialize2(appModuleParam, networkModuleParam, dBModuleParam, repositoryModuleParam, sIPModuleParam, toolsModuleParam, applicationParam, authConfigParam, generalConfigParam, environmentDataSourceParam, vrsNumberProviderParam);
            initialize3(appModuleParam, networkModuleParam, dBModuleParam, repositoryModuleParam, sIPModuleParam, toolsModuleParam, applicationParam, authConfigParam, generalConfigParam, environmentDataSourceParam, vrsNumberProviderParam);

        }

        /**
         * Every factory method here builds a new use case on each call and keeps no reference to
         * it. Only the dependencies pulled from the providers can be shared between instances,
         * depending on how each provider is scoped. Calling one of these before the constructor
         * finishes would throw a NullPointerException on the unassigned provider field.
         */
        private GetThemeUseCase getThemeUseCase() {
            return new GetThemeUseCase(provideSettingsRepository$app_zvrsReleaseProvider.get());
        }

        private GetIsLabsModeUseCase getIsLabsModeUseCase() {
            return new GetIsLabsModeUseCase(provideSettingsRepository$app_zvrsReleaseProvider.get());
        }

        private GetLanguageUseCase getLanguageUseCase() {
            // The language use case receives the generalConfig instance passed to the constructor
            // directly, not through a Provider. Every instance gets that same object.
            return new GetLanguageUseCase(provideUserRepository$app_zvrsReleaseProvider.get(), generalConfig);
        }

        private AddDeviceInventoryUseCase addDeviceInventoryUseCase() {
            // The worker and result schedulers are both Provider<Scheduler>, so swapping the two
            // arguments still compiles but hands the use case the wrong scheduler for each role.
            // The same order is used in every factory method below.
            return new AddDeviceInventoryUseCase(provideNetworkManager$app_zvrsReleaseProvider.get(), provideGson$app_zvrsReleaseProvider.get(), provideEnvironmentRepository$app_zvrsReleaseProvider.get(), provideWorkerSchedulerProvider.get(), provideResultSchedulerProvider.get());
        }

        private GetDeviceIdUseCase getDeviceIdUseCase() {
            // The device id lookup gets the Context from provideApplicationContextProvider, not a
            // caller-supplied one. The use case therefore does not depend on any screen's
            // lifetime.
            return new GetDeviceIdUseCase(provideApplicationContextProvider.get(),  provideWorkerSchedulerProvider.get(), provideResultSchedulerProvider.get());
        }

        private GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase() {
            return new GetCurrentEnvironmentUseCase(provideEnvironmentRepository$app_zvrsReleaseProvider.get(), provideWorkerSchedulerProvider.get(), provideResultSchedulerProvider.get());
        }

        /**
         * Like the other factory methods, this takes the registration manager from its provider at
         * call time. Calls made before the initialize steps assign that provider fail.
         */
        private PerformSecretSIPRegistrationUseCase performSecretSIPRegistrationUseCase() {
            return new PerformSecretSIPRegistrationUseCase(provideSIPRegistrationManager$app_zvrsReleaseProvider.get(), provideWorkerSchedulerProvider.get(), provideResultSchedulerProvider.get());
        }
    }

}
