package ua.draverio.purplevrsnewdesign.di.component;

import android.app.Application;
import dagger.internal.Preconditions;
import ua.draverio.purplevrsnewdesign.di.module.AppModule;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindIncomingCallActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule_BindMainActivity$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.DBModule;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindHomeFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule;
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule;
import ua.draverio.purplevrsnewdesign.di.module.SIPModule;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule_BindSyncUserService$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule;
import ua.draverio.purplevrsnewdesign.notification.PushNotificationService;
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService;
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService;
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService;
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService;
import ua.draverio.purplevrsnewdesign.ui.MainActivity;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountDetailsDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AddAccountDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment;
import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallDialog;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment;
import us.dorvobex.core.datasource.IEnvironmentDataSource;
import us.dorvobex.core.datasource.IVRSNumberProvider;
import us.dorvobex.core.models.AuthConfig;
import us.dorvobex.core.models.GeneralConfig;

/**
 * Holds the root component builder and one subcomponent factory per activity, fragment, dialog and
 * service type. Each factory is bound to a single root AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Keeps the root AppComponentImpl so that every subcomponent it creates is tied to that one root
   * graph. All the factories below follow this same shape.
   */
  private static final class AddEditContactFragmentSubcomponentFactory implements FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only this outer class can create factories and choose the
     * root they attach to.
     */
    private AddEditContactFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent create(
        AddEditContactFragment fragment) {
      // A null fragment fails here with NullPointerException, rather than producing a subcomponent
      // bound to null. Each call builds a new subcomponent; nothing is cached between calls.
      Preconditions.checkNotNull(fragment);
      return new AddEditContactFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class PickContactNumberFragmentSubcomponentFactory implements FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PickContactNumberFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent create(
        PickContactNumberFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PickContactNumberFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class CallHistoryFragmentSubcomponentFactory implements FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent create(
        CallHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallHistoryFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class HomeFragmentSubcomponentFactory implements FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent create(
        HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The activity factories use the same pattern as the fragment ones. create() rejects a null
   * activity and returns a new subcomponent on every call, so separate activity instances never
   * share one.
   */
  private static final class MainActivitySubcomponentFactory implements BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * The incoming-call activity gets its own factory, separate from MainActivity, so each of the
   * two activity types receives its own subcomponent built on the same root.
   */
  private static final class IncomingCallActivitySubcomponentFactory implements BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncomingCallActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent create(
        IncomingCallActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IncomingCallActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class CallStatisticsFragmentSubcomponentFactory implements FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallStatisticsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent create(
        CallStatisticsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallStatisticsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The dialog factories take the dialog instance under the same rule: it must be non-null, and a
   * new subcomponent is built for each dialog passed in.
   */
  private static final class IncomingCallDialogSubcomponentFactory implements FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncomingCallDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent create(
        IncomingCallDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new IncomingCallDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * The service factories follow the same shape. The service instance must be non-null, and each
   * create() call builds a new subcomponent on the shared root.
   */
  private static final class CallHistoryUpdaterServiceSubcomponentFactory implements ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallHistoryUpdaterServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent create(
        CallHistoryUpdaterService service) {
      Preconditions.checkNotNull(service);
      return new CallHistoryUpdaterServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class SyncUserServiceSubcomponentFactory implements ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncUserServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent create(
        SyncUserService service) {
      Preconditions.checkNotNull(service);
      return new SyncUserServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class AccountDetailsDrawerFragmentSubcomponentFactory implements FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountDetailsDrawerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent create(
        AccountDetailsDrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountDetailsDrawerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Same rule as the other service factories: a null service is rejected, and every call yields a
   * fresh subcomponent.
   */
  private static final class PushNotificationServiceSubcomponentFactory implements ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PushNotificationServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent create(
        PushNotificationService service) {
      Preconditions.checkNotNull(service);
      return new PushNotificationServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class BlockContactsListDialogSubcomponentFactory implements FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BlockContactsListDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent create(
        BlockContactsListDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new BlockContactsListDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class VCOSettingDialogSubcomponentFactory implements FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VCOSettingDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent create(
        VCOSettingDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new VCOSettingDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class AddAccountDrawerFragmentSubcomponentFactory implements FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddAccountDrawerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent create(
        AddAccountDrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddAccountDrawerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class PurpleMailUpdaterServiceSubcomponentFactory implements ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurpleMailUpdaterServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent create(
        PurpleMailUpdaterService service) {
      Preconditions.checkNotNull(service);
      return new PurpleMailUpdaterServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class AccountsDrawerFragmentSubcomponentFactory implements FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountsDrawerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent create(
        AccountsDrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountsDrawerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class CustomColorPickerDialogSubcomponentFactory implements FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CustomColorPickerDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent create(
        CustomColorPickerDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CustomColorPickerDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class ContactsUpdaterServiceSubcomponentFactory implements ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactsUpdaterServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent create(
        ContactsUpdaterService service) {
      Preconditions.checkNotNull(service);
      return new ContactsUpdaterServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class VideoPlayerFragmentSubcomponentFactory implements FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoPlayerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent create(
        VideoPlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VideoPlayerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Collects the five outside instances the graph needs from its caller. All five are required,
   * and build() refuses to run until each setter has been called with a non-null value.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Each field stays null until its setter runs. Null means "not set", which build() turns into
     * an error.
     */
    private Application application;

    private AuthConfig pwsAuth;

    private GeneralConfig generalConfig;

    private IEnvironmentDataSource environmentSource;

    private IVRSNumberProvider vrsNumberProvider;

    @Override
    public Builder application(Application application) {
      // A null argument is rejected at set time with NullPointerException, so the failure points
      // at the caller. A field that is set is therefore never null. Calling the setter again
      // replaces the earlier value, so the last call wins.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder pwsAuth(AuthConfig pwsAuth) {
      // Same rule as application(): null is rejected immediately, and a repeated call overwrites
      // the previous config.
      this.pwsAuth = Preconditions.checkNotNull(pwsAuth);
      return this;
    }

    @Override
    public Builder generalConfig(GeneralConfig generalConfig) {
      // Same rule as application(): null is rejected immediately, and a repeated call overwrites
      // the previous config.
      this.generalConfig = Preconditions.checkNotNull(generalConfig);
      return this;
    }

    @Override
    public Builder environmentSource(IEnvironmentDataSource environmentSource) {
      // Same rule as application(): null is rejected immediately, and a repeated call overwrites
      // the previous source.
      this.environmentSource = Preconditions.checkNotNull(environmentSource);
      return this;
    }

    @Override
    public Builder vrsNumberProvider(IVRSNumberProvider vrsNumberProvider) {
      // Same rule as application(): null is rejected immediately, and a repeated call overwrites
      // the previous provider.
      this.vrsNumberProvider = Preconditions.checkNotNull(vrsNumberProvider);
      return this;
    }

    /**
     * Nothing here stops build() being called more than once. Each call passes the checks again
     * and returns a separate component.
     */
    @Override
    public AppComponent build() {
      // All five inputs are checked before any module or component is made. A missing one fails
      // here with IllegalStateException naming its type, not later inside the graph. The checks
      // run in this order, so when several are missing, only the first unset one in this list is
      // reported.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(pwsAuth, AuthConfig.class);
      Preconditions.checkBuilderRequirement(generalConfig, GeneralConfig.class);
      Preconditions.checkBuilderRequirement(environmentSource, IEnvironmentDataSource.class);
      Preconditions.checkBuilderRequirement(vrsNumberProvider, IVRSNumberProvider.class);
      // Every build() call creates new instances of all six modules, so two components built from
      // one builder never share a module object. Module order follows the AppComponentImpl
      // constructor and must stay matched to it.
      return new AppComponentImpl(new AppModule(), new NetworkModule(), new DBModule(), new RepositoryModule(), new SIPModule(), new ToolsModule(), application, pwsAuth, generalConfig, environmentSource, vrsNumberProvider);
    }
  }
}
