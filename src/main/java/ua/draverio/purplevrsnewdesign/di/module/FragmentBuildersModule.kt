/*
 * Registers each listed fragment and dialog class with dagger.android so that an instance can
 * receive field injection from whichever component installs this module. Each abstract method
 * carries @ContributesAndroidInjector. From it, Dagger's annotation processor generates a
 * subcomponent plus an injector factory, keyed by the class the method returns. No method here is
 * ever called by app code. Only the return type decides which class gets an injector, so the mixed
 * bind and inject prefixes on the names make no difference to behaviour.
 */
package ua.draverio.purplevrsnewdesign.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListFragment
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountDetailsDrawerFragment
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerFragment
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AddAccountDrawerFragment
import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallFragment
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.WebViewPage
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment
import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment
import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallDialog
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchFragment
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginFragment
import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragment
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryDialog
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SmartSearchFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop.PopFragment
import ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps.RequestDisplayOverOtherAppsFragment
import ua.draverio.purplevrsnewdesign.ui.wizard.warningchangeinputmethod.WarningChangeInputMethodFragment

/**
 * The module is abstract and holds only abstract declarations because Dagger reads them at compile
 * time and never instantiates it. A screen whose exact class has no method here cannot be injected
 * through dagger.android. Its injector lookup finds no factory and throws at runtime rather than
 * failing the build.
 */
@Module
abstract class FragmentBuildersModule {
    /**
     * The annotation lists no modules, so this generated subcomponent adds no bindings of its own.
     * Everything the fragment injects must already be provided by the parent component.
     */
    @ContributesAndroidInjector
    internal abstract fun bindLoginFragment(): LoginFragment

    /**
     * The generated subcomponents carry no scope annotation. Unscoped bindings are created anew
     * each time a fragment instance is injected, for example when the fragment is recreated, while
     * singleton bindings still come from the parent and are shared.
     */
    @ContributesAndroidInjector
    internal abstract fun bindMainFragment(): MainFragment

    @ContributesAndroidInjector
    internal abstract fun bindPickContactNumberFragment(): PickContactNumberFragment

    @ContributesAndroidInjector
    internal abstract fun bindHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    internal abstract fun bindLaunchFragment(): LaunchFragment

    @ContributesAndroidInjector
    internal abstract fun bindAccountListFragment(): AccountListFragment

    @ContributesAndroidInjector
    internal abstract fun bindCallHistoryFragment(): CallHistoryFragment

    /**
     * Dagger rejects two methods that return the same class at compile time. Each class can map to
     * only one injector factory in the multibound map, so a screen must appear here exactly once.
     */
    @ContributesAndroidInjector
    internal abstract fun bindCallFragment(): CallFragment

    @ContributesAndroidInjector
    internal abstract fun injectContactsFragment(): ContactsFragment

    /**
     * Dialogs and pages are registered exactly like fragments. The lookup uses the runtime class
     * of the instance being injected, so a subclass needs its own method even when its parent
     * class is already listed.
     */
    @ContributesAndroidInjector
    internal abstract fun bindWebViewPage(): WebViewPage

    @ContributesAndroidInjector
    internal abstract fun bindGooglePlaceDialog(): GooglePlaceDialog

    @ContributesAndroidInjector
    internal abstract fun bindAddEditContactFragment(): AddEditContactFragment

    @ContributesAndroidInjector
    internal abstract fun injectCustomColorPickerDialog(): CustomColorPickerDialog

    @ContributesAndroidInjector
    internal abstract fun bindAccountsDrawerFragment(): AccountsDrawerFragment

    @ContributesAndroidInjector
    internal abstract fun injectAddAccountDrawerFragment(): AddAccountDrawerFragment

    @ContributesAndroidInjector
    internal abstract fun injectAccountDetailsDrawerFragment(): AccountDetailsDrawerFragment

    /**
     * Each dialog gets a separate subcomponent. Two dialogs that inject the same unscoped type
     * therefore receive distinct instances rather than sharing one.
     */
    @ContributesAndroidInjector
    internal abstract fun injectChangePasswordSettingsDialog(): ChangePasswordSettingsDialog

    @ContributesAndroidInjector
    internal abstract fun injectChangeEmailDialog(): ChangeEmailDialog

    @ContributesAndroidInjector
    internal abstract fun injectResetPasswordDialog(): ResetPasswordDialog

    @ContributesAndroidInjector
    internal abstract fun injectVCOSettingDialog(): VCOSettingDialog

    @ContributesAndroidInjector
    internal abstract fun injectGreetingDialog(): GreetingDialog

    @ContributesAndroidInjector
    internal abstract fun injectBlockContactsListDialog(): BlockContactsListDialog

    @ContributesAndroidInjector
    internal abstract fun injectSearchContactOnCallHistoryDialog(): SearchContactOnCallHistoryDialog

    @ContributesAndroidInjector
    internal abstract fun injectIncomingCallDialog(): IncomingCallDialog

    /**
     * A fragment shown inside another screen still needs its own entry. Listing the enclosing
     * fragment does not make its children injectable.
     */
    @ContributesAndroidInjector
    internal abstract fun bindInCallChatFragment(): InCallChatFragment

    @ContributesAndroidInjector
    internal abstract fun injectSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    internal abstract fun injectSmartSearchFragment(): SmartSearchFragment

    @ContributesAndroidInjector
    internal abstract fun injectAccountSettingsFragment(): AccountSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun injectGeneralSettingsFragment(): GeneralSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun injectCallSettingsFragment(): CallSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun injectE911SettingsFragment(): E911SettingsFragment

    /**
     * The generated subcomponent and factory classes are named after the method, so renaming a
     * method changes generated class names but not which fragment is injected or with what.
     */
    @ContributesAndroidInjector
    internal abstract fun bindRequestDisplayOverOtherAppsFragments(): RequestDisplayOverOtherAppsFragment

    @ContributesAndroidInjector
    internal abstract fun bindWarningChangeInputMethodFragment(): WarningChangeInputMethodFragment

    @ContributesAndroidInjector
    internal abstract fun injectVideoPlayerFragment(): VideoPlayerFragment

    @ContributesAndroidInjector
    internal abstract fun injectSetupCameraFragment(): SetupCameraFragment

    /**
     * Whatever this fragment's inject calls request must resolve within the parent graph. A
     * binding missing there is reported when the annotation processor runs, not when the screen
     * opens.
     */
    @ContributesAndroidInjector
    internal abstract fun injectDropdownPopLightDeviceListFragment(): DropdownPopLightDeviceListFragment

    @ContributesAndroidInjector
    internal abstract fun injectHelpFragment(): HelpFragment

    @ContributesAndroidInjector
    internal abstract fun injectCallStatisticsFragment(): CallStatisticsFragment

    @ContributesAndroidInjector
    internal abstract fun injectDiagnosticToolsFragment(): DiagnosticToolsFragment

    @ContributesAndroidInjector
    internal abstract fun injectPopFragment(): PopFragment

    @ContributesAndroidInjector
    internal abstract fun injectGreetingFragment(): GreetingFragment

    @ContributesAndroidInjector
    internal abstract fun injectMailFragment(): MailFragment

    /**
     * A new screen is added with one more annotated abstract method of this shape. The order of
     * declarations in this class has no effect on injection.
     */
    @ContributesAndroidInjector
    internal abstract fun injectDeletePurpleMailDialog(): DeletePurpleMailDialog
}
