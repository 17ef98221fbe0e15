package ua.draverio.purplevrsnewdesign.di.component;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.core.App;
import ua.draverio.purplevrsnewdesign.core.AppStateHolder;
import ua.draverio.purplevrsnewdesign.core.App_MembersInjector;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLoginFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindMainFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWebViewPage$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.job.SendChatLogOnEmailWorker;
import ua.draverio.purplevrsnewdesign.job.SendChatLogOnEmailWorker_MembersInjector;
import ua.draverio.purplevrsnewdesign.job.SyncAllUsersMailsWorker;
import ua.draverio.purplevrsnewdesign.job.SyncAllUsersMailsWorker_MembersInjector;
import ua.draverio.purplevrsnewdesign.job.SyncUserWorker;
import ua.draverio.purplevrsnewdesign.job.SyncUserWorker_MembersInjector;
import ua.draverio.purplevrsnewdesign.tools.AutoCaller;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListFragment;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallFragment;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity;
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.WebViewPage;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchFragment;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginFragment;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragment;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps.RequestDisplayOverOtherAppsFragment;
import ua.draverio.purplevrsnewdesign.ui.wizard.warningchangeinputmethod.WarningChangeInputMethodFragment;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.ICallStatisticCollector;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.IITRSCallGroupRepository;
import us.dorvobex.core.api.IIssueReportManager;
import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPPropertiesRepository;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.api.IVideoManager;
import us.dorvobex.core.models.GeneralConfig;
import us.dorvobex.core.network.INetworkManager;
import us.dorvobex.core.util.UsbDeviceAttachReceiver;

/**
 * Holds the app-wide component and one subcomponent per fragment or dialog binding. Each
 * subcomponent reaches shared objects only through the AppComponentImpl it was given.
 */
public final class DaggerAppComponent {
  /**
   * Exposes the graph's shared objects through accessors and fills members of framework-created
   * objects (App, activities, workers) through inject methods.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields are not final, so they must be assigned before any accessor or inject
     * method runs. Calling get() on one that is still null throws NullPointerException.
     */
    private Provider<IAnalyticsLogger> provideAnalyticsLoggerProvider;

    private Provider<AppStateHolder> provideAppStateHolderProvider;

    private Provider<AutoCaller> provideAutocaller$app_zvrsReleaseProvider;

    private Provider<ICallHistoryRepository> provideCallHistoryRepository$app_zvrsReleaseProvider;

    private Provider<ICallManager> provideCallManager$app_zvrsReleaseProvider;

    private Provider<ICallStatisticCollector> provideCallStatisticCollector$app_zvrsReleaseProvider;

    private Provider<IContactRepository> provideContactRepository$app_zvrsReleaseProvider;

    private Provider<IEnvironmentRepository> provideEnvironmentRepository$app_zvrsReleaseProvider;

    private Provider<Gson> provideGson$app_zvrsReleaseProvider;

    private Provider<IITRSCallGroupRepository> provideITRSCallGroupRepository$app_zvrsReleaseProvider;

    private Provider<IIssueReportManager> provideIssueReportManagerProvider;

    private Provider<INetworkManager> provideNetworkManager$app_zvrsReleaseProvider;

    private Provider<IPurpleMailRepository> providePurpleMailRepository$app_zvrsReleaseProvider;

    private Provider<ISIPPropertiesRepository> provideSIPPropertiesRepository$app_zvrsReleaseProvider;

    private Provider<ISIPRegistrationManager> provideSIPRegistrationManager$app_zvrsReleaseProvider;

    private Provider<ISDKManager> provideSdkManager$app_zvrsReleaseProvider;

    private Provider<ISettingsRepository> provideSettingsRepository$app_zvrsReleaseProvider;

    private Provider<UsbDeviceAttachReceiver> provideUsbDeviceAttachReceiverProvider;

    private Provider<IUserRepository> provideUserRepository$app_zvrsReleaseProvider;

    private Provider<IVideoManager> provideVideoManager$app_zvrsReleaseProvider;

    /**
     * Unlike the providers, these two are final and held directly. app() and generalConfig()
     * therefore return the same instance on every call.
     */
    private final GeneralConfig generalConfig;

    private final Application application;

    @Override
    public final Application app() {
      return application;
    }

    @Override
    public final GeneralConfig generalConfig() {
      return generalConfig;
    }

    /**
     * Each call goes through the provider. Whether repeated calls return one shared instance
     * depends on how that provider was built, not on this method.
     */
    @Override
    public final AppStateHolder appStateHolder() {
      return provideAppStateHolderProvider.get();
    }

    /**
     * The accessors read the same provider fields the private injectors use. An object fetched
     * here and one injected into an activity or worker come from the same source.
     */
    @Override
    public final ICallHistoryRepository provideCallHistoryRepository() {
      return provideCallHistoryRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final ISettingsRepository provideSettingsRepository() {
      return provideSettingsRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final IUserRepository provideUserRepository() {
      return provideUserRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final IContactRepository provideContactRepository() {
      return provideContactRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final IPurpleMailRepository providePurpleMailRepository() {
      return providePurpleMailRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final IEnvironmentRepository provideEnvironmentRepository() {
      return provideEnvironmentRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final ISIPPropertiesRepository provideSipPropertiesRepository() {
      return provideSIPPropertiesRepository$app_zvrsReleaseProvider.get();
    }

    @Override
    public final IIssueReportManager provideIssueReportManager() {
      return provideIssueReportManagerProvider.get();
    }

    @Override
    public final INetworkManager provideNetworkManager() {
      return provideNetworkManager$app_zvrsReleaseProvider.get();
    }

    @Override
    public final ISDKManager provideSDKManager() {
      return provideSdkManager$app_zvrsReleaseProvider.get();
    }

    @Override
    public final IVideoManager provideVideoManager() {
      return provideVideoManager$app_zvrsReleaseProvider.get();
    }

    @Override
    public final ISIPRegistrationManager provideSIPRegistrationManager() {
      return provideSIPRegistrationManager$app_zvrsReleaseProvider.get();
    }

    @Override
    public final ICallManager provideCallManager() {
      return provideCallManager$app_zvrsReleaseProvider.get();
    }

    @Override
    public final ICallStatisticCollector provideCallStatisticCollector() {
      return provideCallStatisticCollector$app_zvrsReleaseProvider.get();
    }

    @Override
    public final Gson provideGson() {
      return provideGson$app_zvrsReleaseProvider.get();
    }

    /**
     * Every public inject method discards the instance returned by its private helper. Injection
     * only mutates the argument, so callers keep their own reference.
     */
    @Override
    public final void inject(SendChatLogOnEmailWorker sendChatLogOnEmailWorker) {
      injectSendChatLogOnEmailWorker(sendChatLogOnEmailWorker);
    }

    @Override
    public final void inject(App app) {
      injectApp(app);
    }

    @Override
    public final void inject(SyncAllUsersMailsWorker syncAllUsersMailsWorker) {
      injectSyncAllUsersMailsWorker(syncAllUsersMailsWorker);
    }

    @Override
    public final void inject(SyncUserWorker syncUserWorker) {
      injectSyncUserWorker(syncUserWorker);
    }

    @Override
    public final void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    /**
     * Sets members on an activity the framework already constructed. Fields the activity reads
     * before this call will still be unset.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The use-case getters are called again for each activity. No result is cached in a field of
      // this component.
      BaseActivity_MembersInjector.injectGetThemeUseCase(instance, getThemeUseCase());
      BaseActivity_MembersInjector.injectIsLabsModeUseCase(instance, getIsLabsModeUseCase());
      // Same provider as provideSettingsRepository(), so the activity and accessor callers see the
      // same repository source.
      BaseActivity_MembersInjector.injectSettingsRepository(instance, provideSettingsRepository$app_zvrsReleaseProvider.get());
      BaseActivity_MembersInjector.injectGetLanguageUseCase(instance, getLanguageUseCase());
      // Taken from the provider on every activity injection. Whether two activities get the same
      // receiver depends on that provider.
      BaseActivity_MembersInjector.injectUsbReceiver(instance, provideUsbDeviceAttachReceiverProvider.get());
      return instance;
    }

    /**
     * App members are set only when inject(App) is called. Code in App that runs before that call
     * sees them unset.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectAddDeviceInventoryUseCase(instance, addDeviceInventoryUseCase());
      App_MembersInjector.injectGetDeviceIdUseCase(instance, getDeviceIdUseCase());
      App_MembersInjector.injectGetLanguageUseCase(instance, getLanguageUseCase());
      App_MembersInjector.injectGetCurrentEnvironmentUseCase(instance, getCurrentEnvironmentUseCase());
      App_MembersInjector.injectPerformSecretSIPRegistrationUseCase(instance, performSecretSIPRegistrationUseCase());
      App_MembersInjector.injectAnalyticsLogger(instance, provideAnalyticsLoggerProvider.get());
      // This setter receives the value from the SDK manager provider, the same one
      // provideSDKManager() returns.
      App_MembersInjector.injectAdkManager(instance, provideSdkManager$app_zvrsReleaseProvider.get());
      App_MembersInjector.injectAutoCaller(instance, provideAutocaller$app_zvrsReleaseProvider.get());
      App_MembersInjector.injectItrsCallGroupRepository(instance, provideITRSCallGroupRepository$app_zvrsReleaseProvider.get());
      App_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Workers are created outside this graph, so their dependencies arrive by this member
     * injection after construction. They are not passed through a constructor.
     */
    private SyncAllUsersMailsWorker injectSyncAllUsersMailsWorker(SyncAllUsersMailsWorker instance) {
      SyncAllUsersMailsWorker_MembersInjector.injectSyncVideoMailsUseCase(instance, syncVideoMailsUseCase());
      SyncAllUsersMailsWorker_MembersInjector.injectGetUserListUseCase(instance, getUserListUseCase());
      return instance;
    }

    private SyncUserWorker injectSyncUserWorker(SyncUserWorker instance) {
      // Both SyncUserWorker and SendChatLogOnEmailWorker get the user-by-ID use case. Each worker
      // injection calls getUserByIDUseCase() again.
      SyncUserWorker_MembersInjector.injectSyncUserUseCase(instance, syncUserUseCase());
      SyncUserWorker_MembersInjector.injectGetUserByIDUseCase(instance, getUserByIDUseCase());
      return instance;
    }

    /**
     * Two members come straight from app-wide providers and two from per-call getters. Changing a
     * provider's scope changes what every worker instance shares.
     */
    private SendChatLogOnEmailWorker injectSendChatLogOnEmailWorker(SendChatLogOnEmailWorker instance) {
      SendChatLogOnEmailWorker_MembersInjector.injectNetworkManager(instance, provideNetworkManager$app_zvrsReleaseProvider.get());
      SendChatLogOnEmailWorker_MembersInjector.injectContactRepository(instance, provideContactRepository$app_zvrsReleaseProvider.get());
      SendChatLogOnEmailWorker_MembersInjector.injectGetUserByIDUseCase(instance, getUserByIDUseCase());
      // Same Gson provider as provideGson(), so serialization settings match between this worker
      // and accessor callers.
      SendChatLogOnEmailWorker_MembersInjector.injectGson(instance, provideGson$app_zvrsReleaseProvider.get());
      return instance;
    }
  }

  /**
   * inject leaves the page untouched. This subcomponent sets no members on it.
   */
  private static final class WebViewPageSubcomponentImpl implements FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewPageSubcomponentImpl webViewPageSubcomponentImpl = this;

    /**
     * Only the parent component is kept. The fragment argument is not stored.
     */
    private WebViewPageSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewPage fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WebViewPage fragment) {
    }
  }

  /**
   * inject sets no members. The fragment gets nothing from this subcomponent.
   */
  private static final class WarningChangeInputMethodFragmentSubcomponentImpl implements FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WarningChangeInputMethodFragmentSubcomponentImpl warningChangeInputMethodFragmentSubcomponentImpl = this;

    private WarningChangeInputMethodFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WarningChangeInputMethodFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WarningChangeInputMethodFragment fragment) {
    }
  }

  /**
   * inject sets no members. The fragment gets nothing from this subcomponent.
   */
  private static final class RequestDisplayOverOtherAppsFragmentSubcomponentImpl implements FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final RequestDisplayOverOtherAppsFragmentSubcomponentImpl requestDisplayOverOtherAppsFragmentSubcomponentImpl = this;

    private RequestDisplayOverOtherAppsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, RequestDisplayOverOtherAppsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RequestDisplayOverOtherAppsFragment fragment) {
    }
  }

  /**
   * Keeps the parent so the fragment's view-model factory comes from the app-wide provider.
   */
  private static final class CallFragmentSubcomponentImpl implements FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CallFragmentSubcomponentImpl callFragmentSubcomponentImpl = this;

    private CallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CallFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CallFragment fragment) {
      injectCallFragment(fragment);
    }

    private CallFragment injectCallFragment(CallFragment instance) {
      // The cast turns the provider's result into the type the fragment's setter takes. If the
      // provider yields anything else, a ClassCastException is thrown here at injection time, not
      // at compile time.
      CallFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the fragment subcomponents: only a view-model factory is injected, taken from
   * the parent.
   */
  private static final class GooglePlaceDialogSubcomponentImpl implements FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GooglePlaceDialogSubcomponentImpl googlePlaceDialogSubcomponentImpl = this;

    private GooglePlaceDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        GooglePlaceDialog fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GooglePlaceDialog fragment) {
      injectGooglePlaceDialog(fragment);
    }

    private GooglePlaceDialog injectGooglePlaceDialog(GooglePlaceDialog instance) {
      // Every fragment and dialog here reads the same parent provider. Changes to the factory's
      // bindings reach all of them at once.
      GooglePlaceDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory. Whether the main fragment shares one factory instance
   * with others depends on the parent provider.
   */
  private static final class MainFragmentSubcomponentImpl implements FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainFragmentSubcomponentImpl mainFragmentSubcomponentImpl = this;

    private MainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory, taken from the parent on each injection.
   */
  private static final class AccountListFragmentSubcomponentImpl implements FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountListFragmentSubcomponentImpl accountListFragmentSubcomponentImpl = this;

    private AccountListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AccountListFragment fragment) {
      injectAccountListFragment(fragment);
    }

    private AccountListFragment injectAccountListFragment(AccountListFragment instance) {
      AccountListFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory. A recreated fragment is injected again and calls the
   * provider again.
   */
  private static final class LaunchFragmentSubcomponentImpl implements FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LaunchFragmentSubcomponentImpl launchFragmentSubcomponentImpl = this;

    private LaunchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LaunchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LaunchFragment fragment) {
      injectLaunchFragment(fragment);
    }

    private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
      LaunchFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory from the parent component.
   */
  private static final class LoginFragmentSubcomponentImpl implements FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory from the parent, like the call screen fragment.
   */
  private static final class InCallChatFragmentSubcomponentImpl implements FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InCallChatFragmentSubcomponentImpl inCallChatFragmentSubcomponentImpl = this;

    private InCallChatFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InCallChatFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InCallChatFragment fragment) {
      injectInCallChatFragment(fragment);
    }

    private InCallChatFragment injectInCallChatFragment(InCallChatFragment instance) {
      // The cast turns the provider's result into the type the fragment's setter takes. If the
      // provider yields anything else, a ClassCastException is thrown here at injection time.
      InCallChatFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class SearchContactOnCallHistoryDialogSubcomponentImpl implements FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SearchContactOnCallHistoryDialogSubcomponentImpl searchContactOnCallHistoryDialogSubcomponentImpl = this;
  }
}
