/*
 * Runs the login screen, moving the user's typed or pre-filled credentials to LoginViewModel and
 * turning the view model's LiveData into UI changes: field resets, a progress overlay, alert and
 * prompt dialogs, a number picker and navigation. The view model is obtained in onViewCreated, and
 * each observer is tied to viewLifecycleOwner, so observers are dropped with the view. Dialog
 * answers come back as fragment results keyed by request strings. These listeners are registered
 * in onCreate and cleared in onDestroy, and each one calls back into the view model. Between
 * onResume and onPause the fragment is subscribed to the host BaseActivity's remote key events.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.FragmentLoginBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginViewModel.State.LoginResult.LoginStatus.*
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

class LoginFragment : Fragment(), RemoteListener {

    companion object {
        const val TAG = "Login.UI"

        /**
         * Used both as the fragment result key and as the request key handed to the prompt dialog,
         * so the two must stay identical.
         */
        const val REQUEST_CODE_CALL_911_KEY = "REQUEST_CODE_CALL_911_KEY_LoginFragment"

        const val ALERT_MSG = "ALERT_MSG"
    }

    /**
     * Assigned in onViewCreated. The result listeners from onCreate also use it, so it has to be
     * set by the time they fire.
     */
    private lateinit var viewModel: LoginViewModel

    /**
     * Filled by AndroidSupportInjection in onAttach, before onViewCreated reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val args: LoginFragmentArgs by navArgs()

    /** The last "Set to …": Material's queue holds a snackbar weakly, so one waiting behind another would be lost to a GC. */
    private var switchSnackbar: Snackbar? = null

    private var _binding: FragmentLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A result whose "DialogResult" is true counts as confirmation. Any other result, or a
        // missing key, does nothing.
        setFragmentResultListener(REQUEST_CODE_CALL_911_KEY) { requestKey, bundle ->
            if (bundle.getBoolean("DialogResult")) {
                viewModel.call911()
            }
        }

        // This key has to match the request key passed to the prompt in
        // observeMaxAccountReachedError.
        setFragmentResultListener("MaxAccountReached") { _, bundle ->
            if (bundle.getBoolean("DialogResult")) {
                viewModel.removeAllAccounts()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout with the light theme, whatever theme the host activity uses.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), R.style.AppTheme_Light)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        _binding = FragmentLoginBinding.inflate(localInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so a recreated view gets the same instance
        // and its LiveData hands the last value to the new observers.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]

        // Each switch clears the username field and overwrites the held snackbar reference with
        // the new one.
        viewModel.environmentSwitchState.observe(viewLifecycleOwner) { state ->
            if (state?.isSwitched == true) {
                binding.loginUsernameEt.setText("")
                switchSnackbar = Snackbar.make(
                    binding.root,
                    "Set to ${state.environmentName.capitalize()}",
                    Snackbar.LENGTH_LONG
                ).apply { show() }
            }
        }

        // Called after the environment observer is attached and before the login state observer,
        // with the login passed as a navigation argument.
        viewModel.init(args.preFilledLogin)

        viewModel.loginState.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                Logger.i(TAG, "LoginState: ${event.state} msg: ${event.msg}")
                // Both IDLE and PRE_FILLED_USERNAME clear the password and tick remember, and
                // PRE_FILLED_USERNAME puts msg into the username field. The progress calls use a
                // safe cast, so a host that isn't a BaseActivity simply shows no overlay.
                when (event.state) {
                    IDLE -> {
                        binding.loginUsernameEt.setText("")
                        binding.loginPasswordEt.setText("")
                        binding.loginRememberCb.isChecked = true
                        (requireActivity() as? BaseActivity)?.hideProgress()
                    }

                    PRE_FILLED_USERNAME -> {
                        binding.loginUsernameEt.setText(event.msg)
                        binding.loginPasswordEt.setText("")
                        binding.loginRememberCb.isChecked = true
                        (requireActivity() as? BaseActivity)?.hideProgress()
                    }

                    PROGRESS -> {
                        (requireActivity() as? BaseActivity)?.showProgress(
                            R.string.please_wait,
                            R.style.AppTheme_Light
                        )
                    }

                    ERROR -> {
                        (requireActivity() as? BaseActivity)?.hideProgress()
                        // An ERROR with an empty msg only hides progress and shows no dialog.
                        if (event.msg.isNotEmpty())
                            showAlert(event.msg, "")
                    }

                    SUCCESS -> {
                        (requireActivity() as? BaseActivity)?.hideProgress()
                    }
                }
            }
        }

        viewModel.alertMsgState.observe(viewLifecycleOwner) { event ->
            event?.let { showAlert(event.title ?: "", event.msg) }
        }

        observeMaxAccountReachedError()

        // A null list and an empty list both end at null, so no picker opens. For example, numbers
        // of size 2 opens a dialog with the first entry preselected.
        viewModel.migrationState.observe(viewLifecycleOwner) { event ->
            event?.numbers
                ?.let { numbers ->
                    if (numbers.isEmpty()) null
                    else numbers
                }?.let { numbers ->
                    MaterialDialog.Builder(requireContext())
                        .title(R.string.migration_select_number_title)
                        .items(numbers)
                        .itemsCallbackSingleChoice(0) { _, _, _, text ->
                            val number = text.toString().trim()
                            // The chosen number replaces the typed username, while the password
                            // and remember flag still come from the form.
                            val password = binding.loginPasswordEt.text.toString().trim()
                            val isRemember = binding.loginRememberCb.isChecked
                            viewModel.login(number, password, isRemember)
                            // Returning true accepts the selection.
                            true
                        }
                        .positiveText(R.string.sign_in)
                        .negativeText(R.string.cancel)
                        .cancelable(true)
                        .canceledOnTouchOutside(false)
                        .show()
                }
        }

        viewModel.navigation.observe(viewLifecycleOwner) {
            Logger.i(TAG, "navigation: $it")
            // Destinations other than CallScreen and MainScreen are logged and otherwise ignored.
            when (it) {
                is Destination.CallScreen -> {
                    findNavController().navigate(
                        LoginFragmentDirections.actionLoginToCall(it.callInfo)
                    )
                }

                Destination.MainScreen -> {
                    findNavController().navigate(LoginFragmentDirections.actionLoginToMain())
                }

                else -> {}
            }
        }

        binding.currentDayTv.text = viewModel.getCurrentDay()
        // The back button shows only when the nav back stack has an entry below this screen.
        binding.loginBackBtn.visibility =
            if (findNavController().previousBackStackEntry != null) View.VISIBLE else View.GONE
        binding.loginUsernameEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Posting defers the focus change until the current editor action has
                    // finished. The handler returns true, which consumes the action.
                    binding.loginPasswordEt.post {
                        binding.loginPasswordEt.requestFocus()
                    }
                    true
                }
                else -> false
            }
        }
        binding.loginPasswordEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done only hides the keyboard. Signing in still needs the button.
                EditorInfo.IME_ACTION_DONE -> {
                    with(binding.loginPasswordEt) {
                        hideKeyboard(this)
                    }
                    true
                }
                else -> false
            }
        }
        binding.loginSignInBtn.setOnClickListener {
            performLogin()
        }
        binding.loginBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Shows a confirmation prompt whose answer returns under REQUEST_CODE_CALL_911_KEY to the
        // listener set in onCreate.
        binding.loginCall911Btn.setOnClickListener {
            findNavController()
                .navigate(
                    NavGlobalGraphDirections
                        .simplePromptDialog(
                            REQUEST_CODE_CALL_911_KEY,
                            null,
                            getString(R.string.call_911_str),
                            null,
                            R.style.AppTheme_Light
                        )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes both result listeners registered in onCreate.
        clearFragmentResultListener(REQUEST_CODE_CALL_911_KEY)
        clearFragmentResultListener("MaxAccountReached")
    }

    private fun observeMaxAccountReachedError() {
        // The prompt's result is delivered to the "MaxAccountReached" listener, and a null title
        // is shown as an empty string.
        viewModel.maxAccountsReachedAlert.nonNullObserve(viewLifecycleOwner) { alertMsg ->
            findNavController()
                .navigate(
                    NavGlobalGraphDirections
                        .simplePromptDialog(
                            "MaxAccountReached",
                            alertMsg.title ?: "",
                            alertMsg.msg
                        )
                )
        }
    }

    private fun showAlert(title: String, msg: String) {
        // Uses the global alert dialog action. Title and message are passed by name.
        findNavController()
            .navigate(NavGlobalGraphDirections.simpleAlertDialog(message = msg, title = title))
    }

    private fun performLogin() {
        // Both fields are trimmed before the login call.
        val login = binding.loginUsernameEt.text.toString().trim()
        val password = binding.loginPasswordEt.text.toString().trim()
        val isRemember = binding.loginRememberCb.isChecked
        viewModel.login(login, password, isRemember)
    }

    override fun onResume() {
        super.onResume()
        // A hard cast, so this screen requires its host to be a BaseActivity.
        val activity = requireActivity() as BaseActivity
        activity.subscribeRemoteKey(this)
    }

    override fun onPause() {
        val activity = requireActivity() as BaseActivity
        // Unsubscribing before super.onPause matches the subscribe in onResume, so key events
        // arrive only while the fragment is resumed.
        activity.unsubscribeRemoteKey(this)
        super.onPause()
    }

    override fun onRemoteKeyPressed(keys: RemoteListener.RemoteKeys) {
    }

    fun hideKeyboard(view: View) {
        val inputManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the passed view, and 0 means no extra hide flags.
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
