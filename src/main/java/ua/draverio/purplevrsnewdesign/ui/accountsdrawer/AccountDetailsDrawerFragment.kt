/*
 * Shows one account's details in a drawer: it reads an account from the navigation arguments,
 * hands its id to its own view model, and renders the current user, the sign-in state and the
 * registration status from that model's streams. Nickname edits flow back through a text watcher
 * to updateUserName, and the watcher is detached while the field is filled from code so the model
 * is not sent its own value back. Navigation and unsubscribe actions are forwarded to a
 * MainViewModel shared across the main graph. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MainAccountDetailsDrawerBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.util.Logger

class AccountDetailsDrawerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<AccountsDetailsDrawerViewModel> { viewModelFactory }
    /**
     * Scoped to the R.id.main graph of the activity's global nav controller, so this MainViewModel
     * is shared with the other screens in that graph rather than owned by this fragment.
     */
    private val mainViewModel by navGraphViewModels<MainViewModel>(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private val args: AccountDetailsDrawerFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before either view-model delegate is first read, because both build through
        // viewModelFactory; onAttach comes before onCreateView and onViewCreated.
        AndroidSupportInjection.inject(this)
    }

    private var _binding: MainAccountDetailsDrawerBinding? = null
    private val binding: MainAccountDetailsDrawerBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MainAccountDetailsDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the view references
        // are dropped here and the binding getter throws if it is read before the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.action.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                is AccountsDetailsDrawerViewModel.UnsubscribeTrack10DNumbersAction -> {
                    // Both models are told to stop tracking: the shared main model first, then
                    // this drawer's own model.
                    mainViewModel.unsubscribeTrack10DNumbers()
                    viewModel.unsubscribeTrack10DNumbers()
                }
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            Logger.i(TAG, "navigation: $it")
            // Only these four destinations are handled; any other value is ignored.
            when (it) {
                is Destination.AccountListScreen -> mainViewModel.goToAccountList()
                is Destination.CredentialsChangedExternally -> mainViewModel.showCredentialsChangedExternally(
                    it.accountName,
                    it.userServerID
                )
                is Destination.LoginScreen -> mainViewModel.goToLogin(it.accountName)
                is Destination.MainScreen -> mainViewModel.reloadMain()
                else -> Unit
            }
        }
        observeCurrentUser()
        observeNumberStatus()
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is
        // enabled, back navigates up inside the drawer graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.i("AddAccountDrawer.VM", "handleOnBackPressed")
                findNavController().navigateUp()
            }
        })
        binding.accountsDrawerRemoveAccount.setOnClickListener {
            // After the first click the button's key listener returns true, so it consumes every
            // key event from then on.
            it.setOnKeyListener { _, _, _ -> true }
            viewModel.removeAccount()
        }
        binding.accountsDrawerSignOutAccount.setOnClickListener {
            viewModel.toggleSignedInState()
        }
        binding.accountsDrawerGoBack.setOnClickListener {
            findNavController().navigateUp()
        }

        if (args.account != null)
            // args.account is read again through checkNotNull because a delegated property cannot
            // be smart-cast after the null test.
            viewModel.init(checkNotNull(args.account).id)
        else
            findNavController().navigateUp()
    }

    private fun observeNumberStatus() {
        viewModel.numberStatus.nonNullObserve(viewLifecycleOwner) {
            binding.run {
                // Colours: in progress is yellow, OK uses the theme's common_text_color, failed or
                // removed is red, and any other event is yellow; the initials view is enabled only
                // on OK.
                when (it) {
                    RegistrationEvent.RegistrationProgress -> {
                        accountsDrawerRegistrationStatus.setTextColor(Color.YELLOW)
                        accountsDrawerRegistrationNumber.setTextColor(Color.YELLOW)
                        accountDrawerItemUserInitials.isEnabled = false
                    }
                    RegistrationEvent.RegistrationOk -> {
                        val outValue = TypedValue()
                        // If activity is null, outValue keeps its default data and that value is
                        // still passed to setTextColor.
                        activity?.theme?.resolveAttribute(R.attr.common_text_color, outValue, true)
                        accountsDrawerRegistrationStatus.setTextColor(outValue.data)
                        accountsDrawerRegistrationNumber.setTextColor(outValue.data)
                        accountDrawerItemUserInitials.isEnabled = true
                    }
                    RegistrationEvent.RegistrationFailed,
                    RegistrationEvent.RegistrationRemoved -> {
                        accountsDrawerRegistrationStatus.setTextColor(Color.RED)
                        accountsDrawerRegistrationNumber.setTextColor(Color.RED)
                        accountDrawerItemUserInitials.isEnabled = false
                    }
                    else -> {
                        accountsDrawerRegistrationStatus.setTextColor(Color.YELLOW)
                        accountsDrawerRegistrationNumber.setTextColor(Color.YELLOW)
                        accountDrawerItemUserInitials.isEnabled = false
                    }
                }
                // Failed, Removed and any unlisted event all read as not connected.
                accountsDrawerRegistrationStatus.setText(
                    when (it) {
                        RegistrationEvent.RegistrationProgress -> R.string.connection_status_connecting
                        RegistrationEvent.RegistrationOk -> R.string.connection_status_connected
                        else -> R.string.connection_status_not_connected
                    }
                )
            }
        }
    }

    private fun initEditTexts() {
        binding.run {
            // Called on every currentUser emission, so the nickname field takes focus each time
            // the account changes.
            accountsDrawerEditAccount.requestFocus()
            accountsDrawerEditAccount.removeTextChangedListener(accountNickname)
            accountsDrawerEditAccount.addTextChangedListener(accountNickname)
        }
    }

    private fun observeCurrentUser() {
        // Each emission redraws the name, the initials, the number and the sign-in button label
        // for that account.
        viewModel.currentUser.nonNullObserve(viewLifecycleOwner) { account ->
            showAccount(account)
            setSignInOutButtonState(account.isLoggedIn)
            // Runs on every currentUser emission, so requestFocus repeats each time; the watcher
            // that showAccount has just re-added is removed first, so it is attached once.
            initEditTexts()
        }
    }

    private fun setSignInOutButtonState(loggedIn: Boolean) {
        binding.run {
            accountsDrawerSignOutAccount.setText(
                if (loggedIn) R.string.sign_out
                else R.string.sign_in
            )
        }
    }

    private fun showAccount(account: AccountItem) {
        binding.run {
            val accountName = accountsDrawerEditAccount
            // The watcher is removed before the text is replaced, so filling the field from the
            // model does not call updateUserName with the same value.
            accountName.removeTextChangedListener(accountNickname)
            // Replaces the whole range from 0 to the current length; a null name writes an empty
            // string, and if the field's text is null nothing is replaced.
            accountName.text?.replace(
                0,
                accountName.text?.length ?: 0,
                account.name ?: ""
            )
            accountName.addTextChangedListener(accountNickname)
            // The initials view is given the full account name.
            accountDrawerItemUserInitials.setText(account.name)
            accountsDrawerRegistrationNumber.setText(account.phoneNumber)
        }
    }

    private val accountNickname = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Called for every change with the field's full current text, so each keystroke sends
            // the whole name; a null sequence is sent as an empty string.
            viewModel.updateUserName(s?.toString() ?: "")
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    companion object {
        /**
         * Tag for this fragment's navigation log; the back-press log uses a separate literal tag.
         */
        const val TAG = "AccountDetailsDrawer.UI"
    }
}
