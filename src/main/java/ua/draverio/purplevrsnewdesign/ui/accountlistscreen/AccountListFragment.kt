/*
 * Drives the account list screen from AccountListViewModel: it fills a RecyclerView from the users
 * LiveData, turns select-account states into the host activity's progress indicator and alert
 * dialogs, and maps navigation destinations to NavController actions. Answers from the 911 prompt
 * and the password-changed dialog come back through fragment result listeners registered in
 * onCreate under the two companion keys and cleared in onDestroy. Injection in onAttach has to
 * come first, because the view model is built lazily from the injected factory.
 */
package ua.draverio.purplevrsnewdesign.ui.accountlistscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.FragmentAccountsListBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.adapter.AccountListItemAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

/**
 * Lists the remembered accounts: picking one signs it in and opens the main screen. Also offers
 * another account (login), forgotten password, 911 and customer care calls.
 */
class AccountListFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access from the injected factory, so nothing may touch it before
     * onAttach.
     */
    private val viewModel: AccountListViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentAccountsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Every item resolves to view type 1, the key under which the single account delegate is added
     * in onViewCreated.
     */
    private val adapter = BaseDelegateAdapter<AccountItem>(object : ItemResolver() {
        override fun getViewType(item: Any): Int = 1
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Answer of the password-changed dialog opened for an account whose password changed
        // elsewhere.
        setFragmentResultListener(PASSWORD_CHANGED_KEY) { _, bundle ->
            val serverId = bundle.getLong("DialogResultServerId", -1L)
            // A missing server id reads as -1, and any result string other than the two handled
            // here is ignored.
            when (bundle.getString("DialogResult")) {
                "PasswordChanged_Remove" -> viewModel.removeNoPasswordUser(serverId)
                "PasswordChanged_SignIn" -> viewModel.goToLogin(serverId)
            }
        }
        // Only a true answer from the 911 prompt places the call; false or a missing value does
        // nothing.
        setFragmentResultListener(CALL_911_KEY) { _, bundle ->
            if (bundle.getBoolean("DialogResult")) {
                viewModel.call911()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping a row hands its AccountItem to selectAccount, whose progress comes back through
        // getSelectAccountState below.
        adapter.addDelegate(1, AccountListItemAdapterDelegate { viewModel.selectAccount(it) })
        binding.accountsAccountsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.accountsAccountsRv.adapter = adapter

        binding.currentDayTv.text = viewModel.getCurrnetDate()
        binding.accountsOtherBtn.setOnClickListener {
            findNavController().navigate(AccountListFragmentDirections.actionAccountListToLogin())
        }
        binding.accountsForgotTv.setOnClickListener {
            findNavController().navigate(AccountListFragmentDirections.actionAccountListToForgotPassword())
        }
        binding.accountsCustomeraccountTv.setOnClickListener { viewModel.callCustomerCare() }
        // Calling 911 goes through a confirmation prompt; its answer is handled by the
        // CALL_911_KEY listener set in onCreate.
        binding.accountsCall911Tv.setOnClickListener {
            findNavController().navigate(
                AccountListFragmentDirections.simplePromptDialog(
                    CALL_911_KEY,
                    message = getString(R.string.call_911_str)
                )
            )
        }

        viewModel.getVersionName().nonNullObserve(viewLifecycleOwner) {
            binding.accountsSysteminfoTv.text = it
        }
        viewModel.getUsers().nonNullObserve(viewLifecycleOwner) {
            adapter.replaceItems(it)
        }
        // Assumes the host activity is a BaseActivity, so any other host makes the cast throw. An
        // error with an empty message only hides the progress.
        viewModel.getSelectAccountState().nonNullObserve(viewLifecycleOwner) { state ->
            val activity = requireActivity() as BaseActivity
            when (state.result) {
                AccountListViewModel.State.SelectAccountState.Result.PROGRESS ->
                    activity.showProgress(R.string.please_wait)
                AccountListViewModel.State.SelectAccountState.Result.SUCCESS -> activity.hideProgress()
                AccountListViewModel.State.SelectAccountState.Result.ERROR -> {
                    activity.hideProgress()
                    if (state.msg.isNotEmpty()) showAlert("", state.msg)
                }
            }
        }
        viewModel.getAlertMsgState().nonNullObserve(viewLifecycleOwner) {
            // A null title becomes an empty string for the dialog.
            showAlert(it.title ?: "", it.msg)
        }
        // A credentials-changed destination opens the password-changed dialog, whose answer
        // returns through the PASSWORD_CHANGED_KEY listener with the same server id.
        viewModel.navigation.observe(viewLifecycleOwner) { destination ->
            Logger.i(TAG, "navigation: $destination")
            when (destination) {
                Destination.MainScreen ->
                    findNavController().navigate(AccountListFragmentDirections.actionAccountListToMain())
                is Destination.CallScreen ->
                    findNavController().navigate(AccountListFragmentDirections.actionAccountListToCall(destination.callInfo))
                is Destination.LoginScreen -> findNavController().navigate(
                    AccountListFragmentDirections.actionAccountListToLogin(destination.accountName)
                )
                is Destination.CredentialsChangedExternally -> findNavController().navigate(
                    AccountListFragmentDirections.passwordChanged(
                        PASSWORD_CHANGED_KEY,
                        destination.accountName,
                        destination.userServerID
                    )
                )
                else -> {
                    // Not produced for this screen.
                }
            }
        }

        // Runs after every observer above is attached, so values the view model posts during init
        // reach this view.
        viewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment property that outlives the view, so it is detached here before
        // the binding is dropped.
        binding.accountsAccountsRv.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listeners were set in onCreate, so they are removed at the matching end of the
        // fragment lifecycle rather than with the view.
        clearFragmentResultListener(PASSWORD_CHANGED_KEY)
        clearFragmentResultListener(CALL_911_KEY)
    }

    private fun showAlert(title: String, msg: String) {
        findNavController().navigate(
            AccountListFragmentDirections.simpleAlertDialog(title = title, message = msg)
        )
    }

    companion object {
        const val TAG = "AccountList.UI"
        /**
         * Request keys shared by each dialog and its result listener; if they differ, the answer
         * goes unhandled.
         */
        private const val PASSWORD_CHANGED_KEY = "PasswordChangedDialog"
        private const val CALL_911_KEY = "AccountListCall911"
    }
}
