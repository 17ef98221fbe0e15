package ua.draverio.purplevrsnewdesign.di.component;

import androidx.lifecycle.ViewModelProvider;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment;
import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment;
import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryDialog;
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryDialog_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsFragment_MembersInjector;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsFragment;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsFragment_MembersInjector;

/**
 * Generated dependency injection component. The nested subcomponent implementations inject
 * screens and dialogs, each one handing the view-model factory from the shared app component
 * to its target.
 */
public final class DaggerAppComponent {

    /**
     * Injects a SearchContactOnCallHistoryDialog with the view-model factory from the app
     * component. The class is static, so it has no implicit link to the enclosing type and reaches
     * app-wide bindings only through the component passed to its constructor.
     */
    private static final class SearchContactOnCallHistoryDialogSubcomponentImpl implements FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent {
      private final AppComponentImpl appComponentImpl;

      /**
       * The dialog argument is accepted but not stored. Only the app component is kept, so this
       * object holds no reference to the screen it was created for.
       */
      private SearchContactOnCallHistoryDialogSubcomponentImpl(AppComponentImpl appComponentImpl, SearchContactOnCallHistoryDialog dialog) {
        this.appComponentImpl = appComponentImpl;
      }

      /**
       * Returns nothing. The helper's return value is dropped, so callers see the injection only
       * through the fields set on the object they passed in.
       */
      @Override
      public void inject(SearchContactOnCallHistoryDialog dialog) {
        injectSearchContactOnCallHistoryDialog(dialog);
      }

      /**
       * Sets the single injected member and returns the same object that was passed in. The
       * provider is queried on every call, so whether two screens share one factory instance
       * depends on how that provider is bound in the app component.
       */
      private SearchContactOnCallHistoryDialog injectSearchContactOnCallHistoryDialog(SearchContactOnCallHistoryDialog instance) {
        // If the provider yields a value that is not a ViewModelProvider.Factory, this cast throws
        // ClassCastException when the dialog is injected, not when the component is built.
        SearchContactOnCallHistoryDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same pattern for DropdownPopLightDeviceListFragment. Its members injector takes the factory
     * through injectViewModelFactory.
     */
    private static final class DropdownPopLightDeviceListFragmentSubcomponentImpl implements FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent {
      private final DropdownPopLightDeviceListFragmentSubcomponentImpl dropdownPopLightDeviceListFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private DropdownPopLightDeviceListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DropdownPopLightDeviceListFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DropdownPopLightDeviceListFragment fragment) {
        injectDropdownPopLightDeviceListFragment(fragment);
      }

      /**
       * Each call to get() happens here, at injection time, so a fragment recreated by the system
       * asks the provider again rather than reusing an earlier result.
       */
      private DropdownPopLightDeviceListFragment injectDropdownPopLightDeviceListFragment(DropdownPopLightDeviceListFragment instance) {
        DropdownPopLightDeviceListFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ResetPasswordDialog's members injector names its setter injectFactory, not
     * injectViewModelFactory. The value passed is the same app-wide factory.
     */
    private static final class ResetPasswordDialogSubcomponentImpl implements FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent {
      private final ResetPasswordDialogSubcomponentImpl resetPasswordDialogSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private ResetPasswordDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ResetPasswordDialog dialog) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ResetPasswordDialog dialog) {
        injectResetPasswordDialog(dialog);
      }

      private ResetPasswordDialog injectResetPasswordDialog(ResetPasswordDialog instance) {
        // The setter name must match the one declared by this dialog's members injector. A block
        // copied from a fragment subcomponent needs its setter renamed or it will not compile.
        ResetPasswordDialog_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * DeletePurpleMailDialog also receives the factory through injectFactory. The dialog argument
     * given to the constructor is ignored here as well.
     */
    private static final class DeletePurpleMailDialogSubcomponentImpl implements FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent {
      private final DeletePurpleMailDialogSubcomponentImpl deletePurpleMailDialogSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private DeletePurpleMailDialogSubcomponentImpl(AppComponentImpl appComponentImpl, DeletePurpleMailDialog dialog) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DeletePurpleMailDialog dialog) {
        injectDeletePurpleMailDialog(dialog);
      }

      private DeletePurpleMailDialog injectDeletePurpleMailDialog(DeletePurpleMailDialog instance) {
        DeletePurpleMailDialog_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * GreetingDialog and GreetingFragment are separate targets, each with its own subcomponent.
     * The dialog uses injectFactory and the fragment uses injectViewModelFactory.
     */
    private static final class GreetingDialogSubcomponentImpl implements FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent {
      private final GreetingDialogSubcomponentImpl greetingDialogSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private GreetingDialogSubcomponentImpl(AppComponentImpl appComponentImpl, GreetingDialog dialog) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(GreetingDialog dialog) {
        injectGreetingDialog(dialog);
      }

      private GreetingDialog injectGreetingDialog(GreetingDialog instance) {
        GreetingDialog_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects GreetingFragment with the shared factory through injectViewModelFactory.
     */
    private static final class GreetingFragmentSubcomponentImpl implements FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent {
      private final GreetingFragmentSubcomponentImpl greetingFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private GreetingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, GreetingFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(GreetingFragment fragment) {
        injectGreetingFragment(fragment);
      }

      private GreetingFragment injectGreetingFragment(GreetingFragment instance) {
        GreetingFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ChangePasswordSettingsDialog takes the factory through injectFactory, like the other dialogs
     * under the dialogs package.
     */
    private static final class ChangePasswordSettingsDialogSubcomponentImpl implements FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent {
      private final ChangePasswordSettingsDialogSubcomponentImpl changePasswordSettingsDialogSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private ChangePasswordSettingsDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ChangePasswordSettingsDialog dialog) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChangePasswordSettingsDialog dialog) {
        injectChangePasswordSettingsDialog(dialog);
      }

      private ChangePasswordSettingsDialog injectChangePasswordSettingsDialog(
          ChangePasswordSettingsDialog instance) {
        ChangePasswordSettingsDialog_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects HelpFragment with the factory through injectViewModelFactory.
     */
    private static final class HelpFragmentSubcomponentImpl implements FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent {
      private final HelpFragmentSubcomponentImpl helpFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private HelpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, HelpFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      private HelpFragment injectHelpFragment(HelpFragment instance) {
        HelpFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * The settings screen and each of its sub-screens below get their own subcomponent. All of
     * them receive the output of the same provider.
     */
    private static final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent {
      private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * ChangeEmailDialog takes the factory through injectFactory.
     */
    private static final class ChangeEmailDialogSubcomponentImpl implements FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent {
      private final ChangeEmailDialogSubcomponentImpl changeEmailDialogSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private ChangeEmailDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ChangeEmailDialog dialog) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChangeEmailDialog dialog) {
        injectChangeEmailDialog(dialog);
      }

      private ChangeEmailDialog injectChangeEmailDialog(ChangeEmailDialog instance) {
        ChangeEmailDialog_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects E911SettingsFragment with the shared factory through injectViewModelFactory.
     */
    private static final class E911SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent {
      private final E911SettingsFragmentSubcomponentImpl e911SettingsFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private E911SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, E911SettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(E911SettingsFragment fragment) {
        injectE911SettingsFragment(fragment);
      }

      private E911SettingsFragment injectE911SettingsFragment(E911SettingsFragment instance) {
        E911SettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects AccountSettingsFragment with the shared factory through injectViewModelFactory.
     */
    private static final class AccountSettingsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent {
      private final AccountSettingsFragmentSubcomponentImpl accountSettingsFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private AccountSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AccountSettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AccountSettingsFragment fragment) {
        injectAccountSettingsFragment(fragment);
      }

      private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
        AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects CallSettingsFragment with the shared factory through injectViewModelFactory.
     */
    private static final class CallSettingsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent {
      private final CallSettingsFragmentSubcomponentImpl callSettingsFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private CallSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CallSettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(CallSettingsFragment fragment) {
        injectCallSettingsFragment(fragment);
      }

      private CallSettingsFragment injectCallSettingsFragment(CallSettingsFragment instance) {
        CallSettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects SetupCameraFragment with the shared factory through injectViewModelFactory.
     */
    private static final class SetupCameraFragmentSubcomponentImpl implements FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent {
      private final SetupCameraFragmentSubcomponentImpl setupCameraFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private SetupCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SetupCameraFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SetupCameraFragment fragment) {
        injectSetupCameraFragment(fragment);
      }

      private SetupCameraFragment injectSetupCameraFragment(SetupCameraFragment instance) {
        SetupCameraFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects DiagnosticToolsFragment with the shared factory through injectViewModelFactory.
     */
    private static final class DiagnosticToolsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent {
      private final DiagnosticToolsFragmentSubcomponentImpl diagnosticToolsFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private DiagnosticToolsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DiagnosticToolsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DiagnosticToolsFragment fragment) {
        injectDiagnosticToolsFragment(fragment);
      }

      private DiagnosticToolsFragment injectDiagnosticToolsFragment(DiagnosticToolsFragment instance) {
        DiagnosticToolsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects GeneralSettingsFragment with the shared factory through injectViewModelFactory.
     * Adding a new settings screen means adding a matching subcomponent here that implements the
     * builder module's interface for that screen.
     */
    private static final class GeneralSettingsFragmentSubcomponentImpl implements FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent {
      private final GeneralSettingsFragmentSubcomponentImpl generalSettingsFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;

      private GeneralSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, GeneralSettingsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(GeneralSettingsFragment fragment) {
        injectGeneralSettingsFragment(fragment);
      }

      private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
        GeneralSettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.lunaViewModelFactoryProvider.get());
        return instance;
      }
    }

    private static final class SmartSearchFragmentSubcomponentImpl implements FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent {
      private final SmartSearchFragmentSubcomponentImpl smartSearchFragmentSubcomponentImpl = this;
      private final AppComponentImpl appComponentImpl;
    }
}
