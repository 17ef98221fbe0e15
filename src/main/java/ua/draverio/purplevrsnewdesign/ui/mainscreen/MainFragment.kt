/*
 * Runs the main menu screen. It builds MainMenuNavigation over the menu radio group, binds the
 * header and search field, and turns MainViewModel's state, one-off actions and destinations into
 * view changes, child-fragment transactions in the content pane and NavController moves. Both view
 * models are scoped to the R.id.main graph and initialised once in onCreate, so they outlive the
 * view. Everything tied to the view (binding, navigation helper, tooltip, view subscriptions) is
 * built in onViewCreated and torn down in onDestroyView, while remote keys and registration events
 * are subscribed only between onResume and onPause.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.FragmentMainBinding
import ua.draverio.purplevrsnewdesign.interfaces.OnCallActionListener
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment
import ua.draverio.purplevrsnewdesign.ui.dialogs.ExitAppAlertDialog
import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment
import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SearchViewModel
import ua.draverio.purplevrsnewdesign.ui.searchscreen.SmartSearchFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment
import ua.draverio.purplevrsnewdesign.ui.views.MainMenuNavigation
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.util.Logger

/**
 * The main menu: header with the current account, search field and Call button, the left menu
 * driven by MainMenuNavigation that swaps the content pane, the accounts drawer and the PopLight
 * dropdown. It carries out MainViewModel's actions and destinations.
 */
class MainFragment : Fragment(), OnCallActionListener, MainMenuScreenView, RemoteListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * navGraphViewModels ties both view models to the R.id.main back-stack entry; they live while
     * that entry stays on the stack and are shared with other fragments of that graph.
     */
    val viewModel: MainViewModel by navGraphViewModels(R.id.main) { viewModelFactory }
    private val searchViewModel: SearchViewModel by navGraphViewModels(R.id.main) { viewModelFactory }

    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Null while no view exists, which turns calls through it into no-ops.
     */
    private var mainMenuNavigation: MainMenuNavigation? = null
    /**
     * Non-null only while the popup is shown; hideTooltip relies on that to record the tooltip as
     * seen only once per showing.
     */
    private var tooltip: PopupWindow? = null
    /**
     * Holds subscriptions bound to the view; clear, unlike dispose, leaves it usable for the next
     * view.
     */
    private val viewDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back on the main menu closes the drawer or the dropdown first, then asks to leave the app.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            when {
                // Safe calls on _binding because the callback can fire when no view exists; the
                // order decides which layer a single Back closes.
                _binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true -> viewModel.closeDrawer()
                _binding?.mainPopDropdownContentFl?.visibility == View.VISIBLE -> viewModel.hidePopDropdown()
                // Sub-screens pushed into the content pane are popped one by one before the exit
                // dialog is offered.
                childFragmentManager.backStackEntryCount > 0 -> childFragmentManager.popBackStack()
                else -> showExitDialog()
            }
        }
        // Once per fragment, not per view: the view models outlive the view while main is on the
        // back stack.
        viewModel.init()
        viewModel.trackCurrentUserNumber()
        searchViewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper gets a check for whether a view lies inside the settings pane, and a callback
        // that forwards each selected menu id to the view model.
        mainMenuNavigation = MainMenuNavigation(
            this,
            this,
            { v -> isInSettings(v) },
            { id -> viewModel.mainMenuItemSelected(id) }
        ).apply {
            setRadioGroup(binding.mainMenuRg)
            setOn911ClickListener { viewModel.call911() }
        }
        // ExitAppAlertDialog survives recreation, but its listener does not.
        (childFragmentManager.findFragmentByTag(ExitAppAlertDialog.TAG) as? ExitAppAlertDialog)
            ?.setListener(ExitAppDialogListener(this))

        initHeader()
        initSearch()
        observeViewModel()

        if (savedInstanceState == null) {
            // A fresh view starts on the home item.
            mainMenuNavigation?.checkHome()
        } else {
            // A recreated screen (theme or language applied) takes up the menu item it showed.
            viewModel.state.value?.selectedItemId?.let { mainMenuNavigation?.checkByButtonId(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).subscribeRemoteKey(this)
        // Registration events are watched only while resumed, and the SIP-authorization and
        // running-call checks are redone each time the screen comes back to the front.
        viewModel.observeRegistrationEvents()
        viewModel.checkSipUnauthorized()
        viewModel.checkCallRunning()
    }

    override fun onPause() {
        (requireActivity() as BaseActivity).unsubscribeRemoteKey(this)
        viewModel.unsubscribeRegistrationEvents()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing cancels pending tooltip reads so they cannot reach a view that is going away.
        viewDisposable.clear()
        hideTooltip()
        // The helper is cleared and dropped before the binding, since it was built on the
        // binding's views.
        mainMenuNavigation?.clear()
        mainMenuNavigation = null
        // Nulled last, after every step that may still read the binding.
        _binding = null
    }

    private fun initHeader() {
        binding.accountView.setOnClickListener { viewModel.openAccountsListDrawer() }
        binding.accountView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) initAccountsTooltip() else hideTooltip()
        }
        binding.mainPopLightBtn.setOnClickListener {
            // The container's visibility serves as the open or closed flag of the dropdown.
            if (binding.mainPopDropdownContentFl.visibility == View.VISIBLE) {
                viewModel.hidePopDropdown()
            } else {
                showPopDropdown()
            }
        }
        binding.mainCallIv.setOnClickListener { onCallClicked() }
    }

    private fun initSearch() {
        binding.mainSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as an empty query.
                val query = s?.toString().orEmpty()
                // The fragment in the content pane decides the switch, so further keystrokes do
                // not replace the search fragment again.
                val searchShown = childFragmentManager.findFragmentById(R.id.main_content_fl) is SmartSearchFragment
                // Typing the first non-blank character, e.g. 5 into an empty field, opens search;
                // clearing to blank or spaces returns to the previous menu item; other edits only
                // refresh the query.
                if (query.isNotBlank() && !searchShown) {
                    // The checked id is cleared, so the tab can be checked again once search ends.
                    uncheckHome()
                    replaceMainContentFragment(SmartSearchFragment())
                } else if (query.isBlank() && searchShown) {
                    selectPreviousMenu()
                }
                // The query is passed on every change, blank ones included.
                searchViewModel.search(query)
            }
        })
        // Done or Search on the keyboard acts like the Call button; returning true consumes the
        // action, other actions fall through.
        binding.mainSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                onCallClicked()
                true
            } else {
                false
            }
        }
    }

    private fun onCallClicked() {
        val text = binding.mainSearchEt.text?.toString().orEmpty()
        // Blank text, such as only spaces, starts a VRS call; any other text goes to the view
        // model to decide how it is called.
        if (text.isBlank()) startVRSCall() else viewModel.checkCall(text)
    }

    private fun observeViewModel() {
        // The header and badges are redrawn from the whole state each time it changes.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.mainCurrentUserName.text = state.accountName
            binding.mainCurrentUserInitials.setText(state.accountName)
            binding.mainCurrentUser10dNumber.text = state.number
            binding.dndModeIcon.visibility = if (state.isDoNotDisturbOn) View.VISIBLE else View.GONE
            binding.mainPopLightBtn.visibility = if (state.isPopLightEnabled) View.VISIBLE else View.GONE
            // Any registration event other than RegistrationOk, including none yet, shows the
            // calling-not-available notice.
            binding.mainCallingNotAvailable.visibility =
                if (state.registrationEvent == RegistrationEvent.RegistrationOk) View.GONE else View.VISIBLE
            mainMenuNavigation?.setCallBadgeCount(state.missedCallsCount)
            mainMenuNavigation?.setMailsBadgeCount(state.unreadMailCount)
        }

        viewModel.action.observe(viewLifecycleOwner) { action ->
            Logger.i(TAG, "action: ${action.javaClass.simpleName}")
            when (action) {
                is ShowToastAction -> Toast.makeText(requireContext(), action.res, Toast.LENGTH_SHORT).show()
                is SearchError -> if (action.messageRes != -1) {
                    Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_SHORT).show()
                }
                is CloseKeyboardAction -> hideKeyboard()
                is SearchFocusNext -> binding.mainSearchEt.apply {
                    // Focus targets come from the view model, so D-pad moves out of the search
                    // field follow the current layout.
                    nextFocusDownId = action.downID
                    nextFocusLeftId = action.leftID
                    nextFocusRightId = action.rightID
                }
                is CallFocusNext -> binding.mainCallIv.apply {
                    nextFocusDownId = action.downID
                    nextFocusLeftId = action.leftID
                    nextFocusRightId = action.rightID
                }
                is ShowProgressAction -> (requireActivity() as BaseActivity).showProgress(R.string.please_wait)
                is HideProgressAction -> (requireActivity() as BaseActivity).hideProgress()
                is StartActivityForResult -> startActivityForResult(action.intent, action.code)
                is ShowPopLightsIfNeededAction ->
                    binding.mainPopLightBtn.visibility = if (action.popLightFeatureState) View.VISIBLE else View.GONE
                is ShowMultiAccountsTooltipAction -> if (binding.accountView.isFocused) initAccountsTooltip()
                // Object actions are matched by equality, data-carrying ones by type.
                SelectHomeScreen -> mainMenuNavigation?.checkHome()
                CheckContacts -> mainMenuNavigation?.checkContacts()
                ShowCallHistory -> mainMenuNavigation?.selectCallHistory(true)
                ShowPurpleMail -> mainMenuNavigation?.selectMail(true)
                FocusToMail -> mainMenuNavigation?.setFocusToMail()
                // The accounts drawer opens from the start edge; CloseDrawer closes the same edge.
                OpenAccountsListDrawer -> binding.drawerLayout.openDrawer(GravityCompat.START)
                CloseDrawer -> binding.drawerLayout.closeDrawer(GravityCompat.START)
                HidePopDropdown -> hidePopDropdown()
                OpenPopSettings -> {
                    // The dropdown is closed before the menu switches to settings.
                    hidePopDropdown()
                    mainMenuNavigation?.checkSettings()
                }
                RequestFocusOnPopBtn -> binding.mainPopLightBtn.requestFocus()
                // Sub-screens go on the child back stack, so Back returns to the tab beneath them.
                OpenPurpleMailGreetingSettings -> pushContentFragment(GreetingFragment())
                SelectedAddNewContact -> pushContentFragment(AddEditContactFragment.newInstance())
                is AddNewSuppressContactSelected ->
                    pushContentFragment(AddEditContactFragment.newInstance(contact = action.contact))
                is EditContact -> pushContentFragment(AddEditContactFragment.newInstance(action.contactLocalId))
                is AddToExistingContact ->
                    pushContentFragment(AddEditContactFragment.newInstance(action.id, action.contact))
                is ShowVideoMail -> pushContentFragment(VideoPlayerFragment.newInstance(action.message))
                else -> {
                    // AttachAccountList: the drawer's navigation host is part of the layout.
                }
            }
        }

        viewModel.navigation.observe(viewLifecycleOwner) { destination ->
            Logger.i(TAG, "navigation: $destination")
            when (destination) {
                is Destination.CallScreen ->
                    findNavController().navigate(MainFragmentDirections.actionMainToCall(destination.callInfo))
                // Popping main inclusively before re-adding it gives a new main entry, and with it
                // new graph-scoped view models.
                Destination.MainScreen -> navigateReplacingMain(R.id.main, null)
                Destination.AccountListScreen -> navigateReplacingMain(R.id.accountList, null)
                is Destination.LoginScreen ->
                    navigateReplacingMain(R.id.login, bundleOf("preFilledLogin" to destination.accountName))
                is Destination.CredentialsChangedExternally -> findNavController().navigate(
                    MainFragmentDirections.passwordChanged(
                        "PasswordChangedDialog",
                        destination.accountName,
                        destination.userServerID
                    )
                )
                // Shown as an alert dialog over main, which stays on the back stack.
                Destination.UserLostNumber -> findNavController().navigate(
                    MainFragmentDirections.simpleAlertDialog(
                        title = getString(R.string.alert_user_lost_number_title),
                        message = getString(R.string.alert_user_lost_number_msg)
                    )
                )
                // Opens the device's system settings in a separate activity.
                Destination.AppSystemSettings -> startActivity(Intent(Settings.ACTION_SETTINGS))
                // Both destinations end the hosting activity.
                Destination.ExitApp, Destination.Exit -> requireActivity().finish()
                else -> {
                    // Not produced for this screen.
                }
            }
        }

        searchViewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SearchViewModel.CallNumber -> startCall(action.number)
                is SearchViewModel.RequestSearchFocus -> binding.mainSearchEt.requestFocus()
                is SearchViewModel.OutFromResults -> binding.mainCallIv.requestFocus()
            }
        }
    }

    /**
     * Leaves the main screen for a destination of the global graph, taking main off the back stack.
     */
    private fun navigateReplacingMain(destinationId: Int, args: Bundle?) {
        // popUpTo main inclusive removes main and everything above it before the destination is
        // added, so Back cannot return to this screen.
        findNavController().navigate(
            destinationId,
            args,
            NavOptions.Builder().setPopUpTo(R.id.main, true).build()
        )
    }

    private fun pushContentFragment(fragment: Fragment) {
        // Added to the back stack so Back, through the callback above, pops this sub-screen.
        childFragmentManager.beginTransaction()
            .replace(R.id.main_content_fl, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showPopDropdown() {
        // The container is shown first; the commit is asynchronous, so the list fragment appears a
        // little later.
        binding.mainPopDropdownContentFl.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
            .replace(R.id.main_pop_dropdown_content_fl, DropdownPopLightDeviceListFragment())
            .commit()
    }

    private fun hidePopDropdown() {
        // Only an attached dropdown fragment is removed; the container is hidden either way.
        childFragmentManager.findFragmentById(R.id.main_pop_dropdown_content_fl)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.mainPopDropdownContentFl.visibility = View.GONE
    }

    private fun showExitDialog() {
        // Shown under ExitAppAlertDialog.TAG, the tag onViewCreated uses to find it and re-attach
        // its listener after recreation.
        ExitAppAlertDialog().apply {
            setListener(ExitAppDialogListener(this@MainFragment))
        }.show(childFragmentManager, ExitAppAlertDialog.TAG)
    }

    private fun initAccountsTooltip() {
        // Reads the stored once-opened flag on the configured schedulers, keeps the result only if
        // the account-view filter passes, and hands it to MultiAccountsTooltipShower; errors are
        // logged. Held in viewDisposable so view teardown cancels it.
        viewDisposable.add(
            viewModel.wasTooltipOpenedOnce()
                .compose(applySchedulersSingle())
                .filter(AccountsTooltipFocusFilter(binding.accountView)::invoke)
                .subscribe(MultiAccountsTooltipShower(this)::invoke, AccountsTooltipErrorLogger::invoke)
        )
    }

    /**
     * Shows the hint that the account view opens the other accounts, once per installation.
     */
    fun showMultiAccountsTooltip() {
        // Returns without showing when there is no view, a tooltip is already up, or the state
        // does not confirm several accounts; a missing state counts as not several.
        if (_binding == null || tooltip != null || viewModel.state.value?.hasMultipleAccounts != true) return
        val text = TextView(requireContext()).apply { setText(R.string.multi_accounts_tooltip) }
        // The popup wraps its text and is anchored below the account view.
        tooltip = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { showAsDropDown(binding.accountView) }
    }

    private fun hideTooltip() {
        // Only a tooltip that was actually shown is dismissed and recorded as opened; with none
        // shown, nothing is stored.
        tooltip?.let {
            it.dismiss()
            tooltip = null
            viewDisposable.add(
                viewModel.setTooltipOpened(true)
                    .compose(applySchedulersCompletable())
                    .subscribe({}, TooltipHideErrorLogger::invoke)
            )
        }
    }

    private fun hideKeyboard() {
        // A missing input method service leaves the keyboard as it is.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.mainSearchEt.windowToken, 0)
    }

    private fun isInSettings(view: View?): Boolean {
        val settings = childFragmentManager.findFragmentById(R.id.main_content_fl) as? SettingsFragment
        val root = settings?.view ?: return false
        // Walks up from the view's parent; true only when SettingsFragment fills the content pane
        // and its root view is an ancestor. A view nested in the settings root gives true, a menu
        // button or a null view gives false.
        var parent = view?.parent
        while (parent != null) {
            if (parent === root) return true
            parent = parent.parent
        }
        return false
    }

    // OnCallActionListener

    override fun startCall(toNumber: String) {
        // Calls from child screens are handed to the view model, which owns the call flow.
        viewModel.startCall(toNumber)
    }

    override fun startVRSCall() {
        viewModel.startVRSCall()
    }

    // MainMenuScreenView

    override fun goToSettings() {
        (childFragmentManager.findFragmentById(R.id.main_content_fl) as? SettingsFragment)
            ?.view?.requestFocus(View.FOCUS_RIGHT)
    }

    override fun resetUnreadCounter() {
        // Forwarded to the view model, which holds the counters.
        viewModel.resetUnreadCounter()
    }

    override fun replaceMainContentFragment(fragment: Fragment?) {
        // With no fragment or no view, nothing changes.
        if (fragment == null || _binding == null) return
        // Sub-screens opened over a tab are left with it.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Tab switches are not added to the back stack, so Back never undoes them.
        childFragmentManager.beginTransaction()
            .replace(R.id.main_content_fl, fragment)
            .commit()
    }

    override fun enableSearch(value: Boolean) {
        // Safe call because the menu helper may ask while no view exists; focus in touch mode
        // follows the same flag.
        _binding?.mainSearchEt?.apply {
            isFocusable = value
            isFocusableInTouchMode = value
        }
    }

    override fun uncheckHome() {
        mainMenuNavigation?.uncheckHome()
    }

    override fun selectPreviousMenu() {
        mainMenuNavigation?.selectPreviousMenu()
    }

    // RemoteListener

    override fun onRemoteKeyPressed(key: RemoteListener.RemoteKeys) {
        // Only the accounts key is handled here; all other keys go to the menu helper.
        if (key == RemoteListener.RemoteKeys.KEY_ACCOUNTS) {
            viewModel.openAccountsListDrawer()
        } else {
            mainMenuNavigation?.onRemoteKeyPressed(key)
        }
    }

    companion object {
        /**
         * Log tag for this screen's actions and navigation.
         */
        const val TAG = "Main.UI"
    }
}
