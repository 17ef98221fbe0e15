package ua.draverio.purplevrsnewdesign.di.component;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindIncomingCallActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindMainActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindMainFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindWebViewPage$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindSyncUserService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.notification.PushNotificationService;
import ua.draverio.purplevrsnewdesign.notification.PushNotificationService_MembersInjector;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterDomain;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterDomain_Factory;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterPresenter;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterPresenter_Factory;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService_MembersInjector;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterDomain;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterDomain_Factory;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterPresenter;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterPresenter_Factory;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService_MembersInjector;
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterDomain;
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterPresenter;
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService;
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService_MembersInjector;
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserPresenter;
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService;
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.MainActivity;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListFragment;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallFragment;
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.WebViewPage;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragment;
import ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps.RequestDisplayOverOtherAppsFragment;
import ua.draverio.purplevrsnewdesign.ui.wizard.warningchangeinputmethod.WarningChangeInputMethodFragment;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;
import us.dorvobex.core.util.UsbDeviceAttachReceiver;

/**
 * Holds the component implementations used for Android injection. Each nested class binds one
 * service, activity or fragment type to its dependencies, and all of them read shared objects from
 * the one AppComponentImpl passed to their constructors.
 */
public final class DaggerAppComponent {

  /**
   * Gives CallHistoryUpdaterService its presenter. The constructor keeps only the application
   * component; the service to fill arrives again as the argument to inject.
   */
  private static final class CallHistoryUpdaterServiceSubcomponentImpl implements ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent {
    private final CallHistoryUpdaterServiceSubcomponentImpl callHistoryUpdaterServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CallHistoryUpdaterServiceSubcomponentImpl(AppComponentImpl appComponentImpl, CallHistoryUpdaterService callHistoryUpdaterService) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Builds a new domain object on every call. Its four collaborators come from the application
     * component's providers, so whether they are shared between calls depends on how those
     * providers are scoped, not on this method.
     */
    private CallHistoryUpdaterDomain callHistoryUpdaterDomain() {
      // The casts fix the expected type at this call site. A provider bound to some other type
      // fails here with a ClassCastException when the service is injected.
      return CallHistoryUpdaterDomain_Factory.newInstance((INetworkManager) appComponentImpl.provideNetworkManager$app_zvrsReleaseProvider.get(), (Gson) appComponentImpl.provideGson$app_zvrsReleaseProvider.get(), (ICallHistoryRepository) appComponentImpl.provideCallHistoryRepository$app_zvrsReleaseProvider.get(), (IContactRepository) appComponentImpl.provideContactRepository$app_zvrsReleaseProvider.get());
    }

    /**
     * Each call also asks callHistoryUpdaterDomain() for a fresh domain, so two presenters built
     * here never share a domain object.
     */
    private CallHistoryUpdaterPresenter callHistoryUpdaterPresenter() {
      return CallHistoryUpdaterPresenter_Factory.newInstance(appComponentImpl.getUserListUseCase(), appComponentImpl.getCurrentUserUseCase(), callHistoryUpdaterDomain());
    }

    /**
     * Entry point for the injector. The helper's return value is dropped because the members are
     * set on the instance in place.
     */
    @Override
    public void inject(CallHistoryUpdaterService callHistoryUpdaterService) {
      injectCallHistoryUpdaterService(callHistoryUpdaterService);
    }

    private CallHistoryUpdaterService injectCallHistoryUpdaterService(CallHistoryUpdaterService instance) {
      // Sets the presenter member only. The service has no presenter from this component until
      // inject has run.
      CallHistoryUpdaterService_MembersInjector.injectMPresenter(instance, callHistoryUpdaterPresenter());
      return instance;
    }
  }

  /**
   * Same shape as the call history subcomponent, but this domain needs only two use cases from the
   * application component and no network manager or repository provider.
   */
  private static final class ContactsUpdaterServiceSubcomponentImpl implements ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent {
    private final ContactsUpdaterServiceSubcomponentImpl contactsUpdaterServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContactsUpdaterServiceSubcomponentImpl(AppComponentImpl appComponentImpl, ContactsUpdaterService contactsUpdaterService) {

      this.appComponentImpl = appComponentImpl;

    }

    private ContactsUpdaterDomain contactsUpdaterDomain() {
      return ContactsUpdaterDomain_Factory.newInstance(appComponentImpl.syncContactsUseCase(), appComponentImpl.getCurrentUserUseCase());
    }

    private ContactsUpdaterPresenter contactsUpdaterPresenter() {
      return ContactsUpdaterPresenter_Factory.newInstance(contactsUpdaterDomain());
    }

    @Override
    public void inject(ContactsUpdaterService contactsUpdaterService) {
      injectContactsUpdaterService(contactsUpdaterService);
    }

    private ContactsUpdaterService injectContactsUpdaterService(ContactsUpdaterService instance) {
      ContactsUpdaterService_MembersInjector.injectMPresenter(instance, contactsUpdaterPresenter());
      return instance;
    }
  }

  /**
   * Unlike the other service subcomponents, this one calls the domain and presenter constructors
   * directly. A change to either constructor's signature breaks compilation here.
   */
  private static final class PurpleMailUpdaterServiceSubcomponentImpl implements ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent {
    private final PurpleMailUpdaterServiceSubcomponentImpl purpleMailUpdaterServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PurpleMailUpdaterServiceSubcomponentImpl(AppComponentImpl appComponentImpl, PurpleMailUpdaterService purpleMailUpdaterService) {

      this.appComponentImpl = appComponentImpl;

    }

    private PurpleMailUpdaterDomain purpleMailUpdaterDomain() {
      // Needs the application Context as well as the network manager, Gson and mail repository.
      // The argument order must match the PurpleMailUpdaterDomain constructor.
      return new PurpleMailUpdaterDomain((Context) appComponentImpl.provideApplicationContextProvider.get(), (INetworkManager) appComponentImpl.provideNetworkManager$app_zvrsReleaseProvider.get(), (Gson) appComponentImpl.provideGson$app_zvrsReleaseProvider.get(), (IPurpleMailRepository) appComponentImpl.providePurpleMailRepository$app_zvrsReleaseProvider.get());
    }

    /**
     * A new presenter and a new domain on each call, the same as for the other updater services.
     */
    private PurpleMailUpdaterPresenter purpleMailUpdaterPresenter() {
      return new PurpleMailUpdaterPresenter(appComponentImpl.getUserListUseCase(), appComponentImpl.getCurrentUserUseCase(), purpleMailUpdaterDomain());
    }

    @Override
    public void inject(PurpleMailUpdaterService purpleMailUpdaterService) {
      injectPurpleMailUpdaterService(purpleMailUpdaterService);
    }

    private PurpleMailUpdaterService injectPurpleMailUpdaterService(PurpleMailUpdaterService instance) {
      PurpleMailUpdaterService_MembersInjector.injectMPresenter(instance, purpleMailUpdaterPresenter());
      return instance;
    }
  }

  /**
   * Has no presenter. Seven members of the service are set straight from the application
   * component.
   */
  private static final class PushNotificationServiceSubcomponentImpl implements ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent {
    private final PushNotificationServiceSubcomponentImpl pushNotificationServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PushNotificationServiceSubcomponentImpl(AppComponentImpl appComponentImpl, PushNotificationService pushNotificationService) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PushNotificationService pushNotificationService) {
      injectPushNotificationService(pushNotificationService);
    }

    /**
     * The SDK manager, SIP registration manager and user repository come from providers. The four
     * use cases come from methods of the application component, which are called again on every
     * injection.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectSdkManager(instance, (ISDKManager) appComponentImpl.provideSdkManager$app_zvrsReleaseProvider.get());
      PushNotificationService_MembersInjector.injectSipRegistrationManager(instance, (ISIPRegistrationManager) appComponentImpl.provideSIPRegistrationManager$app_zvrsReleaseProvider.get());
      PushNotificationService_MembersInjector.injectUserRepository(instance, (IUserRepository) appComponentImpl.provideUserRepository$app_zvrsReleaseProvider.get());
      PushNotificationService_MembersInjector.injectRegisterPushNotificationsUseCase(instance, appComponentImpl.registerPushNotificationsUseCase());
      PushNotificationService_MembersInjector.injectGetUserListUseCase(instance, appComponentImpl.getUserListUseCase());
      PushNotificationService_MembersInjector.injectGetCurrentUserUseCase(instance, appComponentImpl.getCurrentUserUseCase());
      PushNotificationService_MembersInjector.injectPerformSIPRegistrationUseCase(instance, appComponentImpl.performSIPRegistrationUseCase());
      return instance;
    }
  }

  /**
   * Gives SyncUserService a presenter built from the user sync and user list use cases.
   */
  private static final class SyncUserServiceSubcomponentImpl implements ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent {
    private final SyncUserServiceSubcomponentImpl syncUserServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SyncUserServiceSubcomponentImpl(AppComponentImpl appComponentImpl, SyncUserService syncUserService) {

      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new presenter per call, so two injected services never share one.
     */
    private SyncUserPresenter syncUserPresenter() {
      return new SyncUserPresenter(appComponentImpl.syncUserUseCase(), appComponentImpl.getUserListUseCase());
    }

    @Override
    public void inject(SyncUserService syncUserService) {
      injectSyncUserService(syncUserService);
    }

    private SyncUserService injectSyncUserService(SyncUserService instance) {
      SyncUserService_MembersInjector.injectPresenter(instance, syncUserPresenter());
      return instance;
    }
  }

  /**
   * Injects the activity in two stages: first the members declared by BaseActivity, then the
   * ViewModel factory declared by IncomingCallActivity.
   */
  private static final class IncomingCallActivitySubcomponentImpl implements BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent {
    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private IncomingCallActivitySubcomponentImpl(AppComponentImpl appComponentImpl, IncomingCallActivity incomingCallActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncomingCallActivity incomingCallActivity) {
      injectIncomingCallActivity(incomingCallActivity);
    }

    /**
     * The five BaseActivity members are set in the same order as in injectMainActivity. Keep both
     * lists in step when BaseActivity gains or loses an injected member, or one of the activities
     * is left without it.
     */
    private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
      BaseActivity_MembersInjector.injectGetThemeUseCase(instance, appComponentImpl.getThemeUseCase());
      BaseActivity_MembersInjector.injectIsLabsModeUseCase(instance, appComponentImpl.getIsLabsModeUseCase());
      BaseActivity_MembersInjector.injectSettingsRepository(instance, (ISettingsRepository) appComponentImpl.provideSettingsRepository$app_zvrsReleaseProvider.get());
      BaseActivity_MembersInjector.injectGetLanguageUseCase(instance, appComponentImpl.getLanguageUseCase());
      BaseActivity_MembersInjector.injectUsbReceiver(instance, (UsbDeviceAttachReceiver) appComponentImpl.provideUsbDeviceAttachReceiverProvider.get());
      // Only IncomingCallActivity receives the ViewModel factory. MainActivity gets the base
      // members alone.
      IncomingCallActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Gives MainActivity the BaseActivity members and nothing of its own.
   */
  private static final class MainActivitySubcomponentImpl implements BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectGetThemeUseCase(instance, appComponentImpl.getThemeUseCase());
      BaseActivity_MembersInjector.injectIsLabsModeUseCase(instance, appComponentImpl.getIsLabsModeUseCase());
      BaseActivity_MembersInjector.injectSettingsRepository(instance, (ISettingsRepository) appComponentImpl.provideSettingsRepository$app_zvrsReleaseProvider.get());
      BaseActivity_MembersInjector.injectGetLanguageUseCase(instance, appComponentImpl.getLanguageUseCase());
      BaseActivity_MembersInjector.injectUsbReceiver(instance, (UsbDeviceAttachReceiver) appComponentImpl.provideUsbDeviceAttachReceiverProvider.get());
      return instance;
    }
  }

  private static final class LaunchFragmentSubcomponentFactory implements FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LaunchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }


  }

  /**
   * Creates one MainFragment subcomponent per fragment instance and hands that instance to the
   * subcomponent's constructor.
   */
  private static final class MainFragmentSubcomponentFactory implements FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent create(MainFragment instance) {
      // A null fragment is rejected here with a NullPointerException, before any subcomponent is
      // built.
      Preconditions.checkNotNull(instance);
      return new MainFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Follows the same contract as MainFragmentSubcomponentFactory: a null dialog is rejected, and
   * each call returns a new subcomponent.
   */
  private static final class GooglePlaceDialogSubcomponentFactory implements FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GooglePlaceDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent create(GooglePlaceDialog instance) {
      Preconditions.checkNotNull(instance);
      return new GooglePlaceDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Follows the same contract as the other fragment factories: a null CallFragment is rejected,
   * and each call returns a new subcomponent.
   */
  private static final class CallFragmentSubcomponentFactory implements FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent create(CallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Serves RequestDisplayOverOtherAppsFragment even though the module type is named in the plural.
   * A null instance is rejected.
   */
  private static final class RequestDisplayOverOtherAppsFragmentSubcomponentFactory implements FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RequestDisplayOverOtherAppsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent create(RequestDisplayOverOtherAppsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RequestDisplayOverOtherAppsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * A null WarningChangeInputMethodFragment is rejected, and each call returns a new subcomponent
   * bound to that instance.
   */
  private static final class WarningChangeInputMethodFragmentSubcomponentFactory implements FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WarningChangeInputMethodFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent create(WarningChangeInputMethodFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WarningChangeInputMethodFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * A null WebViewPage is rejected before the subcomponent is created.
   */
  private static final class WebViewPageSubcomponentFactory implements FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewPageSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent create(WebViewPage instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewPageSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * A null AccountListFragment is rejected. Like every factory here, it keeps only the application
   * component and passes the fragment on.
   */
  private static final class AccountListFragmentSubcomponentFactory implements FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent create(AccountListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AccountListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }
}
