package ua.draverio.purplevrsnewdesign.di.component;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease;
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
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.notification.PushNotificationService;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService;
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService;
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService;
import ua.draverio.purplevrsnewdesign.ui.MainActivity;
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountDetailsDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AddAccountDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment;
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallFragment;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.WebViewPage;
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment;
import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment;
import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallDialog;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchFragment;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginFragment;
import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragment;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment;
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryDialog;
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SmartSearchFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop.PopFragment;
import ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps.RequestDisplayOverOtherAppsFragment;
import ua.draverio.purplevrsnewdesign.ui.wizard.warningchangeinputmethod.WarningChangeInputMethodFragment;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase;

public final class DaggerAppComponent {

  /**
   * Holds the application-wide providers. It builds the dispatching injector that routes
   * activities, services, fragments and dialogs to their subcomponent factories, and it creates
   * the use cases from those same providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * One Gson provider feeds SyncVideoMailsUseCase, SyncUserUseCase,
     * RegisterPushNotificationsUseCase and SyncContactsUseCase. Whether they share one Gson
     * instance is decided by this provider, not by the use-case methods.
     */
    private Provider<Gson> provideGson$app_zvrsReleaseProvider;

    /**
     * Each subcomponent factory provider from here down is reached only through its entry in the
     * class-keyed map. Adding a field here without a matching put leaves that class uninjectable
     * by the dispatcher.
     */
    private Provider<ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent.Factory> contactsUpdaterServiceSubcomponentFactoryProvider;

    private Provider<ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent.Factory> callHistoryUpdaterServiceSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent.Factory> callFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent.Factory> callHistoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent.Factory> accountsDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent.Factory> addEditContactFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent.Factory> accountListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent.Factory> accountDetailsDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent.Factory> addAccountDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent.Factory> generalSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent.Factory> diagnosticToolsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent.Factory> callSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent.Factory> accountSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent.Factory> e911SettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent.Factory> changeEmailDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent.Factory> changePasswordSettingsDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent.Factory> customColorPickerDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent.Factory> blockContactsListDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent.Factory> callStatisticsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent.Factory> dropdownPopLightDeviceListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent.Factory> deletePurpleMailDialogSubcomponentFactoryProvider;

    // Maps each injectable Android class to the factory of its subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity 50 equals the number of put calls below. Keep the two in step when a binding
      // is added or removed. Each field holds a Provider of one specific subcomponent Factory, and
      // Java generics do not treat that as a Provider of AndroidInjector.Factory<?>. The raw
      // (Provider) cast is therefore what lets every entry go into one map. Because of erasure the
      // cast changes nothing at run time.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(50)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(IncomingCallActivity.class, (Provider) incomingCallActivitySubcomponentFactoryProvider)
          .put(SyncUserService.class, (Provider) syncUserServiceSubcomponentFactoryProvider)
          .put(PushNotificationService.class, (Provider) pushNotificationServiceSubcomponentFactoryProvider)
          .put(PurpleMailUpdaterService.class, (Provider) purpleMailUpdaterServiceSubcomponentFactoryProvider)
          .put(ContactsUpdaterService.class, (Provider) contactsUpdaterServiceSubcomponentFactoryProvider)
          .put(CallHistoryUpdaterService.class, (Provider) callHistoryUpdaterServiceSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(CallHistoryFragment.class, (Provider) callHistoryFragmentSubcomponentFactoryProvider)
          .put(AccountsDrawerFragment.class, (Provider) accountsDrawerFragmentSubcomponentFactoryProvider)
          .put(PickContactNumberFragment.class, (Provider) pickContactNumberFragmentSubcomponentFactoryProvider)
          .put(AddEditContactFragment.class, (Provider) addEditContactFragmentSubcomponentFactoryProvider)
          .put(VCOSettingDialog.class, (Provider) vCOSettingDialogSubcomponentFactoryProvider)
          .put(IncomingCallDialog.class, (Provider) incomingCallDialogSubcomponentFactoryProvider)
          .put(BlockContactsListDialog.class, (Provider) blockContactsListDialogSubcomponentFactoryProvider)
          .put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentSubcomponentFactoryProvider)
          .put(AddAccountDrawerFragment.class, (Provider) addAccountDrawerFragmentSubcomponentFactoryProvider)
          .put(AccountDetailsDrawerFragment.class, (Provider) accountDetailsDrawerFragmentSubcomponentFactoryProvider)
          .put(CallStatisticsFragment.class, (Provider) callStatisticsFragmentSubcomponentFactoryProvider)
          .put(CustomColorPickerDialog.class, (Provider) customColorPickerDialogSubcomponentFactoryProvider)
          .put(PopFragment.class, (Provider) popFragmentSubcomponentFactoryProvider)
          .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
          .put(MailFragment.class, (Provider) mailFragmentSubcomponentFactoryProvider)
          .put(SmartSearchFragment.class, (Provider) smartSearchFragmentSubcomponentFactoryProvider)
          .put(GeneralSettingsFragment.class, (Provider) generalSettingsFragmentSubcomponentFactoryProvider)
          .put(DiagnosticToolsFragment.class, (Provider) diagnosticToolsFragmentSubcomponentFactoryProvider)
          .put(SetupCameraFragment.class, (Provider) setupCameraFragmentSubcomponentFactoryProvider)
          .put(CallSettingsFragment.class, (Provider) callSettingsFragmentSubcomponentFactoryProvider)
          .put(AccountSettingsFragment.class, (Provider) accountSettingsFragmentSubcomponentFactoryProvider)
          .put(E911SettingsFragment.class, (Provider) e911SettingsFragmentSubcomponentFactoryProvider)
          .put(ChangeEmailDialog.class, (Provider) changeEmailDialogSubcomponentFactoryProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
          .put(ChangePasswordSettingsDialog.class, (Provider) changePasswordSettingsDialogSubcomponentFactoryProvider)
          .put(GreetingFragment.class, (Provider) greetingFragmentSubcomponentFactoryProvider)
          .put(GreetingDialog.class, (Provider) greetingDialogSubcomponentFactoryProvider)
          .put(DeletePurpleMailDialog.class, (Provider) deletePurpleMailDialogSubcomponentFactoryProvider)
          .put(ResetPasswordDialog.class, (Provider) resetPasswordDialogSubcomponentFactoryProvider)
          .put(DropdownPopLightDeviceListFragment.class, (Provider) dropdownPopLightDeviceListFragmentSubcomponentFactoryProvider)
          .put(SearchContactOnCallHistoryDialog.class, (Provider) searchContactOnCallHistoryDialogSubcomponentFactoryProvider)
          .put(InCallChatFragment.class, (Provider) inCallChatFragmentSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
          .put(LaunchFragment.class, (Provider) launchFragmentSubcomponentFactoryProvider)
          .put(AccountListFragment.class, (Provider) accountListFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(GooglePlaceDialog.class, (Provider) googlePlaceDialogSubcomponentFactoryProvider)
          .put(CallFragment.class, (Provider) callFragmentSubcomponentFactoryProvider)
          .put(RequestDisplayOverOtherAppsFragment.class, (Provider) requestDisplayOverOtherAppsFragmentSubcomponentFactoryProvider)
          .put(WarningChangeInputMethodFragment.class, (Provider) warningChangeInputMethodFragmentSubcomponentFactoryProvider)
          .put(WebViewPage.class, (Provider) webViewPageSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is passed empty, so lookup is by Class key alone. A
      // class with no entry in the first map cannot be injected through this dispatcher. Each call
      // builds a new map and a new dispatcher.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Every use-case method below builds a fresh instance on each call and calls get() on each
     * provider at that moment. Any sharing of the network manager, repositories or schedulers
     * comes from those providers.
     */
    private SyncVideoMailsUseCase syncVideoMailsUseCase() {
      // Arguments go in the order network manager, repository, Gson, worker scheduler, result
      // scheduler. SyncUserUseCase, RegisterPushNotificationsUseCase and SyncContactsUseCase use
      // the same order.
      return new SyncVideoMailsUseCase(
          provideNetworkManager$app_zvrsReleaseProvider.get(), 
          providePurpleMailRepository$app_zvrsReleaseProvider.get(), 
          provideGson$app_zvrsReleaseProvider.get(), 
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get());
    }

    /**
     * This use case reads users through the user repository with no network manager or Gson.
     */
    private GetUserListUseCase getUserListUseCase() {
      // The schedulers come first and the repository last here, the reverse of
      // GetCurrentUserUseCase. Keep this order matching the constructor, and keep the worker
      // scheduler ahead of the result scheduler.
      return new GetUserListUseCase(
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get(), 
          provideUserRepository$app_zvrsReleaseProvider.get());
    }

    /**
     * SyncUserUseCase and RegisterPushNotificationsUseCase take the same five dependencies in the
     * same order. Only the class constructed differs.
     */
    private SyncUserUseCase syncUserUseCase() {
      return new SyncUserUseCase(
          provideNetworkManager$app_zvrsReleaseProvider.get(), 
          provideUserRepository$app_zvrsReleaseProvider.get(), 
          provideGson$app_zvrsReleaseProvider.get(), 
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get());
    }

    /**
     * Only the user repository is passed here. Unlike the other user use cases, no worker or
     * result scheduler is supplied.
     */
    private GetUserByIDUseCase getUserByIDUseCase() {
      return new GetUserByIDUseCase(provideUserRepository$app_zvrsReleaseProvider.get());
    }

    /**
     * RegisterPushNotificationsUseCase uses the same network manager, user repository and Gson
     * providers as SyncUserUseCase.
     */
    private RegisterPushNotificationsUseCase registerPushNotificationsUseCase() {
      return new RegisterPushNotificationsUseCase(
          provideNetworkManager$app_zvrsReleaseProvider.get(), 
          provideUserRepository$app_zvrsReleaseProvider.get(), 
          provideGson$app_zvrsReleaseProvider.get(), 
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get());
    }

    /**
     * The repository comes first, then worker and result schedulers. GetUserListUseCase takes the
     * same three values with the repository last.
     */
    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return new GetCurrentUserUseCase(
          provideUserRepository$app_zvrsReleaseProvider.get(), 
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get());
    }

    /**
     * This is the only use case here built on the SIP registration manager. It takes no network
     * manager and no repository.
     */
    private PerformSIPRegistrationUseCase performSIPRegistrationUseCase() {
      return new PerformSIPRegistrationUseCase(
          provideSIPRegistrationManager$app_zvrsReleaseProvider.get(), 
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get());
    }

    /**
     * SyncContactsUseCase differs from SyncUserUseCase only in using the contact repository in
     * place of the user repository.
     */
    private SyncContactsUseCase syncContactsUseCase() {
      return new SyncContactsUseCase(
          provideNetworkManager$app_zvrsReleaseProvider.get(), 
          provideContactRepository$app_zvrsReleaseProvider.get(), 
          provideGson$app_zvrsReleaseProvider.get(), 
          provideWorkerSchedulerProvider.get(), 
          provideResultSchedulerProvider.get());
    }
  }
}
