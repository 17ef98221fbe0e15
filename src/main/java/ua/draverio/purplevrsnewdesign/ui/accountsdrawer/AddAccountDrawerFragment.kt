/*
 * Signs in one more account from the accounts drawer: the button passes the trimmed username,
 * password and account name to AccountsDrawerViewModel.login, loginState toggles a progress bar
 * and the button, and a MainScreen destination makes the shared MainViewModel reload. Alerts open
 * through this fragment's own NavController, while MainViewModel is taken from the main graph on
 * the activity's globalNavContainer.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavManageAccountsDrawwerFlowDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MainAddAccountDrawerBinding
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerViewModel.State.LoginResult.LoginState
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

/**
 * Pane of the accounts drawer that signs in one more account; on success the main screen reloads
 * with it.
 */
class AddAccountDrawerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AccountsDrawerViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to graph R.id.main on the globalNavContainer controller rather than this fragment's
     * own, so it is the instance the other destinations of that graph share.
     */
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private var _binding: MainAddAccountDrawerBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainAddAccountDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loginState.nonNullObserve(viewLifecycleOwner) { result ->
            Logger.i(TAG, "loginState: ${result.state}")
            // The button stays disabled while a login is in progress, so a second tap cannot start
            // another login.
            val inProgress = result.state == LoginState.PROGRESS
            binding.progressbar.visibility = if (inProgress) View.VISIBLE else View.GONE
            binding.accountsDrawerAddAccount.isEnabled = !inProgress
            // Only an error with a non-empty message opens an alert.
            if (result.state == LoginState.ERROR && result.msg.isNotEmpty()) {
                showAlert("", result.msg)
            }
        }
        viewModel.alertMsgState.nonNullObserve(viewLifecycleOwner) {
            showAlert(it.title ?: "", it.msg)
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            Logger.i(TAG, "navigation: ${it.javaClass.simpleName}")
            // Only MainScreen is acted on; it reloads the main screen instead of navigating away.
            if (it == Destination.MainScreen) {
                mainViewModel.reloadMain()
            }
        }

        binding.accountsDrawerAddAccount.setOnClickListener {
            // Fields are trimmed, so leading or trailing spaces never reach login.
            viewModel.login(
                binding.accountsDrawerAddUsername.text.toString().trim(),
                binding.accountsDrawerAddPassword.text.toString().trim(),
                binding.accountsDrawerAddAccountName.text.toString().trim(),
                true
            )
        }
        // Uses this fragment's nearest NavController, not the globalNavContainer one used for
        // mainViewModel.
        binding.accountsDrawerGoBack.setOnClickListener { findNavController().navigateUp() }
        binding.accountsDrawerAddUsername.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view tree is not held after the view is destroyed; any binding access
        // after this throws.
        _binding = null
    }

    private fun showAlert(title: String, msg: String) {
        findNavController().navigate(
            NavManageAccountsDrawwerFlowDirections.simpleAlertDialog(title = title, message = msg)
        )
    }

    companion object {
        const val TAG = "AddAccountDrawer.UI"
    }
}
