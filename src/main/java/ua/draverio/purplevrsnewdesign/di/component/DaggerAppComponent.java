package ua.draverio.purplevrsnewdesign.di.component;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.core.AppStateHolder;
import ua.draverio.purplevrsnewdesign.di.LunaViewModelFactory;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindIncomingCallActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindMainActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindHomeFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLoginFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindMainFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectMailFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectPopFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.tools.AutoCaller;
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialogViewModel;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordViewModel;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingViewModel;
import ua.draverio.purplevrsnewdesign.ui.help.HelpViewModel;
import ua.draverio.purplevrsnewdesign.ui.home.HomeViewModel;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallViewModel;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchViewModel;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginViewModel;
import ua.draverio.purplevrsnewdesign.ui.mail.MailViewModel;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainMenuDomain;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberViewModel;
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryViewModel;
import ua.draverio.purplevrsnewdesign.usecase.ITRSLookupUseCase;
import ua.draverio.purplevrsnewdesign.usecase.IsEULAAcceptedUseCase;
import ua.draverio.purplevrsnewdesign.usecase.IsInChangingPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase;
import ua.draverio.purplevrsnewdesign.usecase.MarkCallHistoryAsReadUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveAPIEventsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveCallStatisticsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationEventsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserChangesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserSettingsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPUnregistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPUnRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterRemoteVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RejectCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveCallHistoryRecordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNameUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.greeting.ReloadResetGreetingMessageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveAllMailUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveMailUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.SaveBulbSettingsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.ObserveStationMessagesUseCase;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.ICallStatisticCollector;
import us.dorvobex.core.api.ICertificateRepository;
import us.dorvobex.core.api.IChatManager;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IDeviceAudioRepository;
import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.IFeatureConfigRepository;
import us.dorvobex.core.api.IITRSCallGroupRepository;
import us.dorvobex.core.api.IIncomingCallHandler;
import us.dorvobex.core.api.IIssueReportManager;
import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.api.IReportManifestRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPPropertiesRepository;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.ISipMessageReader;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.api.IVideoManager;
import us.dorvobex.core.common.SharedPreferencesUtils;
import us.dorvobex.core.database.AppDatabase;
import us.dorvobex.core.models.AuthConfig;
import us.dorvobex.core.network.INetworkManager;
import us.dorvobex.core.util.UsbDeviceAttachReceiver;

/**
 * Generated dependency injection component. The app component implementation
 * holds the provider fields that supply the view models, use cases,
 * repositories and other app-wide objects.
 */
public final class DaggerAppComponent {
  /**
   * Private and static inside DaggerAppComponent, so only the outer class can create it, and it
   * keeps no reference to an outer instance. Every field is a javax.inject Provider, so each
   * dependency is fetched through get() when it is needed rather than held as a finished object.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<ISettingsRepository> provideSettingsRepository$app_zvrsReleaseProvider;

    private Provider<IContactRepository> provideContactRepository$app_zvrsReleaseProvider;

    private Provider<IDeviceAudioRepository> provideDeviceAudioRepository$app_zvrsReleaseProvider;

    /**
     * The database name is bound as a plain String. Any other String bound in this graph has to
     * carry its own qualifier, or Dagger reports a duplicate binding and the component is not
     * generated.
     */
    private Provider<String> provideDataBaseName$app_zvrsReleaseProvider;

    private Provider<AppDatabase> provideRoomDatabase$app_zvrsReleaseProvider;

    private Provider<ICallHistoryRepository> provideCallHistoryRepository$app_zvrsReleaseProvider;

    private Provider<IIssueReportManager> provideIssueReportManagerProvider;

    private Provider<IUserRepository> provideUserRepository$app_zvrsReleaseProvider;

    private Provider<ICertificateRepository> provideCertificateRepository$app_zvrsReleaseProvider;

    private Provider<ISIPPropertiesRepository> provideSIPPropertiesRepository$app_zvrsReleaseProvider;

    private Provider<IEnvironmentRepository> provideEnvironmentRepository$app_zvrsReleaseProvider;

    private Provider<IReportManifestRepository> provideReportManifestRepository$app_zvrsReleaseProvider;

    private Provider<ICallManager> provideCallManager$app_zvrsReleaseProvider;

    private Provider<ISipMessageReader> provideSipMessageReader$app_zvrsReleaseProvider;

    private Provider<ISIPRegistrationManager> provideSIPRegistrationManager$app_zvrsReleaseProvider;

    /**
     * This and the worker scheduler below share the type Scheduler, which Dagger allows only when
     * the two bindings carry different qualifiers. The type checker cannot tell them apart, so
     * swapping one for the other where they are passed along would compile without complaint.
     */
    private Provider<Scheduler> provideResultSchedulerProvider;

    private Provider<Scheduler> provideWorkerSchedulerProvider;

    private Provider<ObserveSIPRegistrationEventsUseCase> observeSIPRegistrationEventsUseCaseProvider;

    private Provider<ObserveAPIEventsUseCase> observeAPIEventsUseCaseProvider;

    private Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider;

    private Provider<ObserveUserSettingsUseCase> observeUserSettingsUseCaseProvider;

    private Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider;

    private Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

    private Provider<PerformSecretSIPUnRegistrationUseCase> performSecretSIPUnRegistrationUseCaseProvider;

    private Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider;

    private Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider;

    private Provider<PerformSIPUnregistrationUseCase> performSIPUnregistrationUseCaseProvider;

    private Provider<OkHttpClient> provideHttpClient$app_zvrsReleaseProvider;

    private Provider<Gson> provideGson$app_zvrsReleaseProvider;

    /**
     * Retrofit asks each registered Converter.Factory in turn for a converter. The factory
     * supplied here decides how request and response bodies are turned into objects and back, so
     * changing it changes every call that relies on it.
     */
    private Provider<Converter.Factory> provideConverter$app_zvrsReleaseProvider;

    /**
     * ExoPlayer's SimpleCache locks its folder, and a second SimpleCache opened on the same folder
     * while the first is still live fails. Every consumer therefore has to share what this
     * provider hands out rather than building its own cache over that folder.
     */
    private Provider<SimpleCache> provideVideoCacheProvider;

    private Provider<Resources> provideResourcesProvider;

    /**
     * Carried as a boxed Boolean because Provider takes only reference types, so the value arrives
     * as an object from get().
     */
    private Provider<Boolean> isEmulatorProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$app_zvrsReleaseProvider;

    private Provider<SharedPreferencesUtils> preferencesUtils$app_zvrsReleaseProvider;

    private Provider<AuthConfig> pwsAuthProvider;

    private Provider<INetworkManager> provideNetworkManager$app_zvrsReleaseProvider;

    private Provider<IIncomingCallHandler> provideIncomingCallHandler$app_zvrsReleaseProvider;

    private Provider<IChatManager> provideChatManager$app_zvrsReleaseProvider;

    private Provider<IFeatureConfigRepository> provideFeatureConfigRepository$app_zvrsReleaseProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    /**
     * Each subcomponent factory creates a fresh subcomponent for one fragment, activity, dialog or
     * service instance on each call. The field holds only a provider of the factory, so nothing is
     * built until a screen or service asks to be injected.
     */
    private Provider<FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent.Factory> launchFragmentSubcomponentFactoryProvider;

    private Provider<IsEULAAcceptedUseCase> isEULAAcceptedUseCaseProvider;

    private Provider<ObserveStationMessagesUseCase> observeStationMessagesUseCaseProvider;

    private Provider<LunaViewModelFactory> lunaViewModelFactoryProvider;

    /**
     * Keys are view-model classes, and each value is a Provider rather than an instance. Reading
     * the map therefore builds no view model; one is created only when get() is called on the
     * entry for the requested class. A view-model class that has no key here has no entry, so a
     * lookup for it finds nothing.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<IITRSCallGroupRepository> provideITRSCallGroupRepository$app_zvrsReleaseProvider;

    private Provider<ITRSLookupUseCase> iTRSLookupUseCaseProvider;

    private Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider;

    private Provider<SearchContactUseCase> searchContactUseCaseProvider;

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<ISDKManager> provideSdkManager$app_zvrsReleaseProvider;

    private Provider<PickContactNumberViewModel> pickContactNumberViewModelProvider;

    private Provider<FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent.Factory> pickContactNumberFragmentSubcomponentFactoryProvider;

    /**
     * Class<?> accepts any class, so the compiler cannot check that the bound class is the right
     * kind. A wrong class shows up only when it is used at run time, not when the graph is built.
     */
    private Provider<Class<?>> provideNotificationHandlerClass$app_zvrsReleaseProvider;

    private Provider<RemoveCallHistoryRecordUseCase> removeCallHistoryRecordUseCaseProvider;

    private Provider<MarkCallHistoryAsReadUseCase> markCallHistoryAsReadUseCaseProvider;

    private Provider<SearchCallHistoryByNumberUseCase> searchCallHistoryByNumberUseCaseProvider;

    private Provider<SearchCallHistoryByNameUseCase> searchCallHistoryByNameUseCaseProvider;

    private Provider<IVideoManager> provideVideoManager$app_zvrsReleaseProvider;

    private Provider<ICallStatisticCollector> provideCallStatisticCollector$app_zvrsReleaseProvider;

    private Provider<ObserveCallStatisticsUseCase> observeCallStatisticsUseCaseProvider;

    private Provider<SearchContactOnCallHistoryViewModel> searchContactOnCallHistoryViewModelProvider;

    private Provider<FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent.Factory> searchContactOnCallHistoryDialogSubcomponentFactoryProvider;

    private Provider<IAnalyticsLogger> provideAnalyticsLoggerProvider;

    private Provider<RegisterRemoteVideoViewUseCase> registerRemoteVideoViewUseCaseProvider;

    private Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider;

    private Provider<IncomingCallViewModel> incomingCallViewModelProvider;

    private Provider<BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent.Factory> incomingCallActivitySubcomponentFactoryProvider;

    /**
     * Keys and values are both plain strings. A misspelled key is not caught when the graph is
     * built, and Map.get simply returns null for it.
     */
    private Provider<Map<String, String>> provideFirebaseDatabaseLinksProvider;

    private Provider<UsbDeviceAttachReceiver> provideUsbDeviceAttachReceiverProvider;

    private Provider<RegisterPushNotificationsUseCase> registerPushNotificationsUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<RejectCallUseCase> rejectCallUseCaseProvider;

    private Provider<ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceSubcomponentFactoryProvider;

    private Provider<AppStateHolder> provideAppStateHolderProvider;

    private Provider<IPurpleMailRepository> providePurpleMailRepository$app_zvrsReleaseProvider;

    private Provider<MailViewModel> mailViewModelProvider;

    private Provider<RemoveMailUseCase> removeMailUseCaseProvider;

    private Provider<ReloginUserUseCase> reloginUserUseCaseProvider;

    private Provider<IsInChangingPasswordUseCase> isInChangingPasswordUseCaseProvider;

    private Provider<FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MainMenuDomain> mainMenuDomainProvider;

    private Provider<RemoveUserUseCase> removeUserUseCaseProvider;

    private Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider;

    private Provider<FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent.Factory> mailFragmentSubcomponentFactoryProvider;

    private Provider<RemoveAllMailUseCase> removeAllMailUseCaseProvider;

    private Provider<FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent.Factory> incomingCallDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent.Factory> requestDisplayOverOtherAppsFragmentSubcomponentFactoryProvider;

    private Provider<ReloadResetGreetingMessageUseCase> reloadResetGreetingMessageUseCaseProvider;

    private Provider<GreetingViewModel> greetingViewModelProvider;

    private Provider<FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent.Factory> greetingFragmentSubcomponentFactoryProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent.Factory> resetPasswordDialogSubcomponentFactoryProvider;

    private Provider<RemoveUserPasswordUseCase> removeUserPasswordUseCaseProvider;

    private Provider<FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent.Factory> googlePlaceDialogSubcomponentFactoryProvider;

    private Provider<PopLightDeviceListViewModel> popLightDeviceListViewModelProvider;

    private Provider<FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent.Factory> popFragmentSubcomponentFactoryProvider;

    private Provider<AutoCaller> provideAutocaller$app_zvrsReleaseProvider;

    private Provider<RefreshSipPasswordUseCase> refreshSipPasswordUseCaseProvider;

    private Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider;

    private Provider<GreetingDialogViewModel> greetingDialogViewModelProvider;

    private Provider<FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent.Factory> greetingDialogSubcomponentFactoryProvider;

    private Provider<SaveBulbSettingsUseCase> saveBulbSettingsUseCaseProvider;

    private Provider<ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent.Factory> purpleMailUpdaterServiceSubcomponentFactoryProvider;

    private Provider<InCallChatViewModel> inCallChatViewModelProvider;

    private Provider<FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent.Factory> inCallChatFragmentSubcomponentFactoryProvider;

  }
}
