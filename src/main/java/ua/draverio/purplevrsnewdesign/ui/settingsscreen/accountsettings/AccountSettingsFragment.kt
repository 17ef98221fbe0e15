/*
 * Shows and edits account settings: it renders the account view model's state into Yes/No radio
 * pairs, an email label and a CPNI label, and turns each radio click back into a save call. The
 * fragment is injected in onAttach before its two view models, which share one factory, are first
 * read. The account view model is scoped to the parent fragment, and the main one to the "main"
 * graph of the global nav host. Account removal goes through a prompt dialog whose result is
 * awaited on the grandparent under the "RemoveAccount" key, registered in onCreate and cleared in
 * onDestroy.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings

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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsAccountFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import us.dorvobex.core.util.Logger

class AccountSettingsFragment : Fragment() {

    companion object {
        const val TAG = "AccountSettingsFragment"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the parent fragment, so this instance outlives this fragment's view and is shared
     * with any other child of that parent asking for the same type.
     */
    private val viewModel by viewModels<AccountSettingsViewModel>({ requireParentFragment() }) { viewModelFactory }
    val mainViewModel by navGraphViewModels<MainViewModel>(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private var _binding: SettingsAccountFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: SettingsAccountFragmentBinding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel or mainViewModel is first read, because both lazily take
        // viewModelFactory, which is uninitialised until this call.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the grandparent and bound to its lifecycle. If either
        // parent is null, nothing is registered and a confirmed removal is ignored.
        parentFragment?.parentFragment?.setFragmentResultListener("RemoveAccount") { key, bundle ->
            if (bundle.getBoolean("DialogResult")) {
                viewModel.removeUserFromDeviceList()
            }
        }
        // Runs once per fragment instance, not each time the view is recreated.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsAccountFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Tied to viewLifecycleOwner so updates stop once the view, and with it the binding, is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.let {
                Logger.i(TAG, "state: $it")

                // Each flag checks one button of its pair. Setting isChecked does not fire the
                // click listeners in initViews, so rendering state never triggers a save.
                if (it.emailNotificationsVideoMails) {
                    binding.accountsettingsYespurplemailRb.isChecked = true
                } else {
                    binding.accountsettingsNopurplemailRb.isChecked = true
                }

                if (it.notifyIncomingCall) {
                    binding.accountsettingsYesincomingcallsRb.isChecked = true
                } else {
                    binding.accountsettingsNoincomingcallsRb.isChecked = true
                }

                if (it.cpni) {
                    binding.accountsettingsYescpniRb.isChecked = true
                } else {
                    binding.accountsettingsNocpniRb.isChecked = true
                }

                binding.accountsettingsEmailTv.text = it.email
                binding.accountsettingsCpniLabelTv.setText(it.cpniText)
            }
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            action?.let {
                Logger.i(TAG, "action: $it")
                // Any other action is only logged.
                if (it is AccountSettingsViewModel.ShowProgress) {
                    (activity as BaseActivity?)?.showProgress(R.string.please_wait)
                } else if (it is AccountSettingsViewModel.HideProgress) {
                    (activity as BaseActivity?)?.hideProgress()
                } else if (it is AccountSettingsViewModel.GoToAccountList) {
                    mainViewModel.goToAccountList()
                }

            }
        }
    }

    private fun initViews() {
        binding.accountsettingsChangeemailTv.setOnClickListener {
            // Shown on childFragmentManager, so the dialog is a child of this fragment.
            ChangeEmailDialog().show(childFragmentManager, "ChangeEmailDialog")
        }

        binding.accountsettingsChangepasswordTv.setOnClickListener {
            ChangePasswordSettingsDialog().show(childFragmentManager, "ChangePasswordSettingsDialog")
        }

        binding.accountsettingsYespurplemailRb.setOnClickListener {
            viewModel.saveNotifyVideoEmail(true)
        }


        binding.accountsettingsNopurplemailRb.setOnClickListener {
            viewModel.saveNotifyVideoEmail(false)
        }

        binding.accountsettingsYesincomingcallsRb.setOnClickListener {
            viewModel.saveNotifyIncomingCall(true)
        }

        binding.accountsettingsNoincomingcallsRb.setOnClickListener {
            viewModel.saveNotifyIncomingCall(false)
        }

        binding.accountsettingsYescpniRb.setOnClickListener {
            viewModel.saveCpni(true)
        }

        binding.accountsettingsNocpniRb.setOnClickListener {
            viewModel.saveCpni(false)
        }

        binding.accountsettingsSignoutTv.setOnClickListener {
            viewModel.logout()
        }

        binding.accountsettingsRemoveaccountTv.setOnClickListener {
            // The "RemoveAccount" string matches the key awaited in onCreate, so the account is
            // removed only after the prompt returns true.
            val directions = NavGlobalGraphDirections.simplePromptDialog(
                "RemoveAccount",
                null,
                getString(R.string.remove_account_msg)
            )
            findNavController().navigate(directions)
        }

        binding.accountsettingsManageAccountTv.setOnClickListener {
            mainViewModel.openAccountsListDrawer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself remains.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener from onCreate belongs to the grandparent's lifecycle. Without this call it
        // would outlive this fragment and still call into its view model.
        parentFragment?.parentFragment?.clearFragmentResultListener("RemoveAccount")
    }
}
