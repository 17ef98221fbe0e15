package ua.draverio.purplevrsnewdesign.di.component;

import dagger.internal.Preconditions;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_BindLoginFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectMailFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectPopFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease;
import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment;
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog;
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordDialog;
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment;
import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment;
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchFragment;
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginFragment;
import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment;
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

/*
 * Factory classes that create fragment and dialog subcomponents, each one handing the shared app component
 * implementation to the subcomponent it builds.
 */
public final class DaggerAppComponent {

  /**
   * Static nested class, so it holds no hidden reference to an enclosing object. Its only state is
   * the component passed in, and every subcomponent it creates shares that component.
   */
  private static final class LaunchFragmentSubcomponentFactory
      implements FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent.Factory {
    /**
     * Final, so the component cannot be swapped after construction. Every subcomponent from this
     * factory gets the same instance.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can build this factory. The reference is
     * stored as given; all factories built from one component share it.
     */
    private LaunchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call returns a new subcomponent bound to the given fragment. Nothing is cached, so two
     * calls with the same fragment give two distinct subcomponents.
     */
    @Override
    public FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent create(LaunchFragment fragment) {
      // A null fragment throws NullPointerException here, before any subcomponent is built, so the
      // failure shows up at the call to create and not later during injection.
      Preconditions.checkNotNull(fragment);
      return new LaunchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Same contract as the launch factory: one shared component, a new subcomponent per call, and a
   * null login fragment rejected before construction.
   */
  private static final class LoginFragmentSubcomponentFactory
      implements FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent create(LoginFragment fragment) {
      // Throws NullPointerException for a null fragment, and the subcomponent constructor is never
      // reached in that case.
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Keeps no per-fragment state, so one instance can serve any number of in-call chat fragments.
   */
  private static final class InCallChatFragmentSubcomponentFactory
      implements FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InCallChatFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent create(InCallChatFragment fragment) {
      // The null check comes first so the subcomponent never receives a null fragment.
      Preconditions.checkNotNull(fragment);
      return new InCallChatFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Dialogs follow the same path as fragments. The argument is the dialog instance and must not be
   * null.
   */
  private static final class SearchContactOnCallHistoryDialogSubcomponentFactory
      implements FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchContactOnCallHistoryDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent create(SearchContactOnCallHistoryDialog dialog) {
      // Checked first, so a null dialog throws NullPointerException and is never passed on to the
      // subcomponent.
      Preconditions.checkNotNull(dialog);
      return new SearchContactOnCallHistoryDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Holds only the shared component. The constructor parameter is split across lines, but it
   * behaves like every other factory constructor here.
   */
  private static final class DropdownPopLightDeviceListFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DropdownPopLightDeviceListFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent create(DropdownPopLightDeviceListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DropdownPopLightDeviceListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds reset-password dialog subcomponents from the shared component, one new subcomponent per
   * create call.
   */
  private static final class ResetPasswordDialogSubcomponentFactory
      implements FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ResetPasswordDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent create(ResetPasswordDialog dialog) {
      // A null dialog fails here with NullPointerException, and no subcomponent is created.
      Preconditions.checkNotNull(dialog);
      return new ResetPasswordDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Same contract as the other dialog factories: a non-null dialog in, a fresh subcomponent out.
   */
  private static final class DeletePurpleMailDialogSubcomponentFactory
      implements FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeletePurpleMailDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent create(DeletePurpleMailDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new DeletePurpleMailDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Builds greeting dialog subcomponents. This is a separate factory from the greeting fragment
   * one below, and the two take different argument types.
   */
  private static final class GreetingDialogSubcomponentFactory
      implements FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GreetingDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent create(GreetingDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new GreetingDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Builds greeting fragment subcomponents. Passing a GreetingDialog here does not compile,
   * because the parameter type keeps the two apart.
   */
  private static final class GreetingFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GreetingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent create(GreetingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GreetingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * One subcomponent per change-password dialog. The factory itself is never tied to a particular
   * dialog.
   */
  private static final class ChangePasswordSettingsDialogSubcomponentFactory
      implements FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordSettingsDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent create(ChangePasswordSettingsDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new ChangePasswordSettingsDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Builds help fragment subcomponents. A null fragment is rejected before construction.
   */
  private static final class HelpFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent create(HelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds settings fragment subcomponents. The settings screens below each have their own factory
   * of this same form.
   */
  private static final class SettingsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Same contract as the other dialog factories: the change-email dialog must not be null.
   */
  private static final class ChangeEmailDialogSubcomponentFactory
      implements FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangeEmailDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent create(ChangeEmailDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new ChangeEmailDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Builds E911 settings fragment subcomponents from the shared component, one per create call.
   */
  private static final class E911SettingsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private E911SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent create(E911SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new E911SettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds account settings fragment subcomponents. The factory holds nothing but the shared
   * component.
   */
  private static final class AccountSettingsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent create(AccountSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountSettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds call settings fragment subcomponents. A null fragment is rejected before construction.
   */
  private static final class CallSettingsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent create(CallSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallSettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds setup camera fragment subcomponents, one new subcomponent per call.
   */
  private static final class SetupCameraFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SetupCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent create(SetupCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SetupCameraFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds diagnostic tools fragment subcomponents from the shared component.
   */
  private static final class DiagnosticToolsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DiagnosticToolsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent create(DiagnosticToolsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DiagnosticToolsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds general settings fragment subcomponents. A null fragment is rejected before
   * construction.
   */
  private static final class GeneralSettingsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GeneralSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent create(GeneralSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GeneralSettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds smart search fragment subcomponents, one new subcomponent per call.
   */
  private static final class SmartSearchFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SmartSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent create(SmartSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SmartSearchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds mail fragment subcomponents from the shared component.
   */
  private static final class MailFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent create(MailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds contacts fragment subcomponents. A null fragment is rejected before construction.
   */
  private static final class ContactsFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent create(ContactsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds pop fragment subcomponents, each from the same shared component.
   */
  private static final class PopFragmentSubcomponentFactory
      implements FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent create(PopFragment fragment) {
      // Same null rule as every factory here: NullPointerException is thrown before the
      // subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new PopFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }
}
