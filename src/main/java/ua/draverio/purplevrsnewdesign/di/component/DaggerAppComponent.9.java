package ua.draverio.purplevrsnewdesign.di.component;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindHomeFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectMailFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectPopFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountDetailsDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountDetailsDrawerFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AddAccountDrawerFragment;
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AddAccountDrawerFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment;
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment;
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerDialog;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment;
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment;
import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallDialog;
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment;
import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment;
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SmartSearchFragment;
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SmartSearchFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop.PopFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop.PopFragment_MembersInjector;

/**
 * The casts on provider results below are what the "cast", "unchecked" and "rawtypes" entries keep
 * quiet; removing them turns each injection line into a warning without changing behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerAppComponent {
  // Injects SmartSearchFragment with the view-model factory. Each class below follows the same
  // shape: it keeps only the parent component and reads every dependency from the parent's
  // providers when inject runs.
  private static final class SmartSearchFragmentSubcomponentImpl implements FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent {
    /**
     * All providers are reached through this reference, so anything a fragment receives lives as
     * long as the parent component does, not as long as this object.
     */
    private final AppComponentImpl appComponentImpl;

    private SmartSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SmartSearchFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Fills fields on a fragment that already exists. Any field the fragment reads before this
     * call is still unset.
     */
    @Override
    public void inject(SmartSearchFragment smartSearchFragment) {
      injectSmartSearchFragment(smartSearchFragment);
    }

    /**
     * Returns the same object it was given. inject ignores the result.
     */
    private SmartSearchFragment injectSmartSearchFragment(SmartSearchFragment instance) {
      // The factory is fetched from the provider on every injection, not held here. Whether two
      // fragments share one factory therefore depends on how that provider is scoped.
      SmartSearchFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects MailFragment with the view-model factory only.
  private static final class MailFragmentSubcomponentImpl implements FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent {
    private final MailFragmentSubcomponentImpl mailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MailFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MailFragment mailFragment) {
      injectMailFragment(mailFragment);
    }

    private MailFragment injectMailFragment(MailFragment instance) {
      // The cast must match the type MailFragment_MembersInjector expects. A mismatch fails at
      // runtime with a ClassCastException, not at compile time.
      MailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects ContactsFragment with the view-model factory only.
  private static final class ContactsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent {
    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ContactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactsFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }

    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects PopFragment with the view-model factory.
  private static final class PopFragmentSubcomponentImpl implements FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent {
    private final PopFragmentSubcomponentImpl popFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PopFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PopFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PopFragment popFragment) {
      injectPopFragment(popFragment);
    }

    private PopFragment injectPopFragment(PopFragment instance) {
      // The members injector for PopFragment names this setter injectFactory, unlike the
      // injectViewModelFactory used everywhere else. Renaming the fragment's field means changing
      // this call to match.
      PopFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects the color picker dialog. Dialogs are injected the same way as fragments and receive
  // the same factory provider.
  private static final class CustomColorPickerDialogSubcomponentImpl implements FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent {
    private final CustomColorPickerDialogSubcomponentImpl customColorPickerDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private CustomColorPickerDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        CustomColorPickerDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CustomColorPickerDialog customColorPickerDialog) {
      injectCustomColorPickerDialog(customColorPickerDialog);
    }

    private CustomColorPickerDialog injectCustomColorPickerDialog(
        CustomColorPickerDialog instance) {
      CustomColorPickerDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects CallStatisticsFragment with the view-model factory only.
  private static final class CallStatisticsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent {
    private final CallStatisticsFragmentSubcomponentImpl callStatisticsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private CallStatisticsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CallStatisticsFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CallStatisticsFragment callStatisticsFragment) {
      injectCallStatisticsFragment(callStatisticsFragment);
    }

    private CallStatisticsFragment injectCallStatisticsFragment(CallStatisticsFragment instance) {
      CallStatisticsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects AccountDetailsDrawerFragment with the view-model factory only.
  private static final class AccountDetailsDrawerFragmentSubcomponentImpl implements FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent {
    private final AccountDetailsDrawerFragmentSubcomponentImpl accountDetailsDrawerFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AccountDetailsDrawerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountDetailsDrawerFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AccountDetailsDrawerFragment accountDetailsDrawerFragment) {
      injectAccountDetailsDrawerFragment(accountDetailsDrawerFragment);
    }

    private AccountDetailsDrawerFragment injectAccountDetailsDrawerFragment(
        AccountDetailsDrawerFragment instance) {
      AccountDetailsDrawerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects AddAccountDrawerFragment with the view-model factory only.
  private static final class AddAccountDrawerFragmentSubcomponentImpl implements FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent {
    private final AddAccountDrawerFragmentSubcomponentImpl addAccountDrawerFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AddAccountDrawerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddAccountDrawerFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AddAccountDrawerFragment addAccountDrawerFragment) {
      injectAddAccountDrawerFragment(addAccountDrawerFragment);
    }

    private AddAccountDrawerFragment injectAddAccountDrawerFragment(
        AddAccountDrawerFragment instance) {
      AddAccountDrawerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects VideoPlayerFragment. It is the only type here that needs more than the view-model
  // factory: it also receives the video cache.
  private static final class VideoPlayerFragmentSubcomponentImpl implements FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent {
    private final VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private VideoPlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoPlayerFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
      injectVideoPlayerFragment(videoPlayerFragment);
    }

    /**
     * Both fields are set before inject returns, so the fragment can rely on the factory and the
     * cache together once injection is done.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      VideoPlayerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      // ExoPlayer allows only one SimpleCache per cache folder. This provider must keep handing
      // out the same instance; a provider that built a new cache per fragment would fail on the
      // second injection.
      VideoPlayerFragment_MembersInjector.injectVideoCache(instance, (SimpleCache) appComponentImpl.provideVideoCacheProvider.get());
      return instance;
    }
  }

  // Injects BlockContactsListDialog with the view-model factory only.
  private static final class BlockContactsListDialogSubcomponentImpl implements FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent {
    private final BlockContactsListDialogSubcomponentImpl blockContactsListDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BlockContactsListDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        BlockContactsListDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BlockContactsListDialog blockContactsListDialog) {
      injectBlockContactsListDialog(blockContactsListDialog);
    }

    private BlockContactsListDialog injectBlockContactsListDialog(
        BlockContactsListDialog instance) {
      BlockContactsListDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects IncomingCallDialog with the view-model factory only.
  private static final class IncomingCallDialogSubcomponentImpl implements FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent {
    private final IncomingCallDialogSubcomponentImpl incomingCallDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private IncomingCallDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncomingCallDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncomingCallDialog incomingCallDialog) {
      injectIncomingCallDialog(incomingCallDialog);
    }

    private IncomingCallDialog injectIncomingCallDialog(IncomingCallDialog instance) {
      IncomingCallDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects VCOSettingDialog with the view-model factory only.
  private static final class VCOSettingDialogSubcomponentImpl implements FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent {
    private final VCOSettingDialogSubcomponentImpl vCOSettingDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private VCOSettingDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        VCOSettingDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(VCOSettingDialog vCOSettingDialog) {
      injectVCOSettingDialog(vCOSettingDialog);
    }

    private VCOSettingDialog injectVCOSettingDialog(VCOSettingDialog instance) {
      VCOSettingDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects AddEditContactFragment. Its subcomponent interface comes from a Bind method rather
  // than an Inject method in FragmentBuildersModule, but the injection itself is identical.
  private static final class AddEditContactFragmentSubcomponentImpl implements FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent {
    private final AddEditContactFragmentSubcomponentImpl addEditContactFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AddEditContactFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddEditContactFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AddEditContactFragment addEditContactFragment) {
      injectAddEditContactFragment(addEditContactFragment);
    }

    private AddEditContactFragment injectAddEditContactFragment(AddEditContactFragment instance) {
      AddEditContactFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects PickContactNumberFragment with the view-model factory only.
  private static final class PickContactNumberFragmentSubcomponentImpl implements FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent {
    private final PickContactNumberFragmentSubcomponentImpl pickContactNumberFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PickContactNumberFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PickContactNumberFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PickContactNumberFragment pickContactNumberFragment) {
      injectPickContactNumberFragment(pickContactNumberFragment);
    }

    private PickContactNumberFragment injectPickContactNumberFragment(
        PickContactNumberFragment instance) {
      PickContactNumberFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects AccountsDrawerFragment with the view-model factory only.
  private static final class AccountsDrawerFragmentSubcomponentImpl implements FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent {
    private final AccountsDrawerFragmentSubcomponentImpl accountsDrawerFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AccountsDrawerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountsDrawerFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AccountsDrawerFragment accountsDrawerFragment) {
      injectAccountsDrawerFragment(accountsDrawerFragment);
    }

    private AccountsDrawerFragment injectAccountsDrawerFragment(AccountsDrawerFragment instance) {
      AccountsDrawerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects CallHistoryFragment with the view-model factory only.
  private static final class CallHistoryFragmentSubcomponentImpl implements FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent {
    private final CallHistoryFragmentSubcomponentImpl callHistoryFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private CallHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CallHistoryFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CallHistoryFragment callHistoryFragment) {
      injectCallHistoryFragment(callHistoryFragment);
    }

    private CallHistoryFragment injectCallHistoryFragment(CallHistoryFragment instance) {
      CallHistoryFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects HomeFragment with the view-model factory only. Adding a dependency to any of these
  // fragments means adding a matching call in its inject method here, or the new field stays null.
  private static final class HomeFragmentSubcomponentImpl implements FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent {
    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
      return instance;
    }
  }
}
