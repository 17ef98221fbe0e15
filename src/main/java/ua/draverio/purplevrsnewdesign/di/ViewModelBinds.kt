/*
 * Registers each screen ViewModel in the Dagger multibound map that LunaViewModelFactory receives,
 * and exposes that factory as ViewModelProvider.Factory. Each of the 37 @Binds @IntoMap methods
 * adds one entry whose key is the class named in @ViewModelKey and whose value is a Provider for
 * the bound parameter type, so Dagger must be able to build that type elsewhere in the graph. When
 * ViewModelProvider asks for a class, the factory looks up that key and calls the provider's
 * get(). If a class has no entry here, the factory throws "unknown model class" unless some
 * registered key is a subtype of it.
 */
package ua.draverio.purplevrsnewdesign.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListViewModel
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDetailsDrawerViewModel
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerViewModel
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryViewModel
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallViewModel
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatViewModel
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsViewModel
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsViewModel
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactViewModel
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockedContactListViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialogViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordViewModel
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingsViewModel
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingViewModel
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerViewModel
import ua.draverio.purplevrsnewdesign.ui.help.HelpViewModel
import ua.draverio.purplevrsnewdesign.ui.home.HomeViewModel
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallViewModel
import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchViewModel
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginViewModel
import ua.draverio.purplevrsnewdesign.ui.mail.MailViewModel
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberViewModel
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryViewModel
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SearchViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsViewModel

@Module
abstract class ViewModelBinds {

    /**
     * Dagger generates the body: the parameter type is what gets constructed, and the return type
     * only upcasts it to ViewModel so that it fits the map's value type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GreetingViewModel::class)
    abstract fun bindGreetingViewModel(
        greetingViewModel: GreetingViewModel,
    ): ViewModel

    /**
     * Key and parameter type must name the same class, because the factory's cast to the requested
     * type is unchecked; a key naming some other class would fail only where the caller uses the
     * result.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(
        loginViewModel: LoginViewModel,
    ): ViewModel

    /**
     * Exact-key example: a request for ResetPasswordViewModel::class.java is found by the
     * factory's first map lookup, so the subtype scan is skipped.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    abstract fun bindResetPasswordViewModel(
        resetPasswordViewModel: ResetPasswordViewModel,
    ): ViewModel

    /**
     * Dagger ignores binding method names when it builds the map, so the Fragment suffix here has
     * no effect; only the key and the parameter type count.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LaunchViewModel::class)
    abstract fun bindLaunchViewModelFragment(
        launchViewModel: LaunchViewModel,
    ): ViewModel

    /**
     * The method is abstract with no body, so Dagger needs no instance of this module to use these
     * declarations.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(
        homeViewModel: HomeViewModel,
    ): ViewModel

    /**
     * Each key may appear only once in this map; registering AccountsDrawerViewModel twice would
     * fail Dagger's graph validation at build time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountsDrawerViewModel::class)
    abstract fun bindAccountsDrawerViewModel(
        accountsDrawerViewModel: AccountsDrawerViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountsDetailsDrawerViewModel::class)
    abstract fun bindAccountsDetailsDrawerViewModel(
        accountsDetailsDrawerViewModel: AccountsDetailsDrawerViewModel,
    ): ViewModel

    /**
     * The factory calls get() on every create, so each request yields a new instance unless the
     * bound class carries a scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VideoPlayerViewModel::class)
    abstract fun bindVideoPlayerViewModel(
        videoPlayerViewModel: VideoPlayerViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GreetingDialogViewModel::class)
    abstract fun bindGreetingDialogViewModel(
        greetingDialogViewModel: GreetingDialogViewModel,
    ): ViewModel

    /**
     * The method name says MainMenu, but the entry is keyed and built as MainViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainMenuViewModel(
        mainViewModel: MainViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactsViewModel::class)
    abstract fun bindContactsViewModel(
        contactsViewModel: ContactsViewModel,
    ): ViewModel

    /**
     * The parameter name does not matter to Dagger; this entry is built from
     * PickContactNumberViewModel and found under that key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PickContactNumberViewModel::class)
    abstract fun bindSendSecondNumberViewModel(
        sendSecondNumberViewModel: PickContactNumberViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlockedContactListViewModel::class)
    abstract fun bindBlockedContactListViewModel(
        blockedContactListViewModel: BlockedContactListViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CallHistoryViewModel::class)
    abstract fun bindCallHistoryViewModel(
        callHistoryViewModel: CallHistoryViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddEditContactViewModel::class)
    abstract fun bindAddEditContactViewModel(
        addEditContactViewModel: AddEditContactViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MailViewModel::class)
    abstract fun bindMailViewModel(
        mailMessagesViewModel: MailViewModel,
    ): ViewModel

    /**
     * To add a ViewModel, follow this pattern with the new class as both key and parameter type;
     * without an entry, a request for it makes the factory throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CallViewModel::class)
    abstract fun bindCallViewModel(
        callViewModel: CallViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InCallChatViewModel::class)
    abstract fun bindInCallChatViewModel(
        inCallChatViewModel: InCallChatViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IncomingCallViewModel::class)
    abstract fun bindIncomingCallViewModel(
        incomingCallViewModel: IncomingCallViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(
        searchViewModel: SearchViewModel,
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(
        settingsViewModel: SettingsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GeneralSettingsViewModel::class)
    abstract fun bindGeneralSettingsViewModel(
        generalSettingsViewModel: GeneralSettingsViewModel
    ): ViewModel

    /**
     * The parameter is named generalSettingsViewModel, but Dagger binds by type, so this entry
     * provides AccountSettingsViewModel under its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountSettingsViewModel::class)
    abstract fun bindAccountSettingsViewModel(
        generalSettingsViewModel: AccountSettingsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CallSettingsViewModel::class)
    abstract fun bindCallSettingsViewModel(
        callSettingsViewModel: CallSettingsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(E911SettingsViewModel::class)
    abstract fun bindE911SettingsViewModel(
        e911SettingsViewModel: E911SettingsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiagnosticToolsViewModel::class)
    abstract fun bindDiagnosticToolsViewModel(
        diagnosticToolsViewModel: DiagnosticToolsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SetupCameraViewModel::class)
    abstract fun bindSetupCameraViewModel(
        setupCameraViewModel: SetupCameraViewModel
    ): ViewModel

    /**
     * A request for a subclass of ChangePasswordSettingsViewModel fails: the exact lookup misses,
     * and the scan only accepts keys that are subtypes of the requested class, not supertypes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordSettingsViewModel::class)
    abstract fun bindChangePasswordSettingsViewModel(
        changePasswordSettingsViewModel: ChangePasswordSettingsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeEmailViewModel::class)
    abstract fun bindChangeEmailViewModel(
        changeEmailViewModel: ChangeEmailViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeletePurpleMailViewModel::class)
    abstract fun bindDeletePurpleMailViewModel(
        deletePurpleMailViewModel: DeletePurpleMailViewModel
    ): ViewModel

    /**
     * The trailing 2 in the method name has no effect on the map; the entry is keyed by
     * VCOSettingsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VCOSettingsViewModel::class)
    abstract fun bindVCOSettingsViewModel2(
        vcoSettingsViewModel: VCOSettingsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpViewModel::class)
    abstract fun bindHelpViewModel(
        helpViewModel: HelpViewModel
    ): ViewModel

    /**
     * Removing an entry like this one turns every request for CallStatisticsViewModel into the
     * factory's unknown model class error, unless another registered key is a subtype of it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CallStatisticsViewModel::class)
    abstract fun bindCallStatisticsViewModel(
        callStatisticsViewModel: CallStatisticsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountListViewModel::class)
    abstract fun bindAccountListViewModel(
        accountListViewModel: AccountListViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PopLightDeviceListViewModel::class)
    abstract fun bindPopLightDeviceListViewModel(
        popLightDeviceListViewModel: PopLightDeviceListViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CustomColorPickerViewModel::class)
    abstract fun bindCustomColorPickerViewModel(
        customColorPickerViewModel: CustomColorPickerViewModel
    ): ViewModel

    /**
     * Fallback example: a request for a class with no key, such as ViewModel itself, falls to the
     * factory's subtype scan, where every entry here qualifies and the first one iterated is
     * returned.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchContactOnCallHistoryViewModel::class)
    abstract fun bindSearchContactOnCallHistoryViewModel(
        searchContactOnCallHistoryViewModel: SearchContactOnCallHistoryViewModel
    ): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: LunaViewModelFactory): ViewModelProvider.Factory
}
