/*
 * Binds the E911 address form to E911SettingsViewModel and carries out what it reports. Each state
 * rewrites all five address fields and enables or disables every input and both buttons together.
 * Actions show progress on the hosting BaseActivity, toasts, the agreement text, an
 * address-suggestion dialog or a customer-care prompt. Save passes the checkbox and the trimmed
 * fields to the view model, and Cancel asks it to reset. A CallScreen destination is handed to
 * MainViewModel to start the call. All observers are attached before init and checkUser, so
 * whatever those calls emit reaches the UI.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsE911FragmentBinding
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.dialogs.suggestionsDialog.SuggestionsListDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.network.model.AddressSuggestion
import us.dorvobex.core.util.Logger

/**
 * E911 tab of the settings: the registered emergency address, which the user confirms and saves.
 */
class E911SettingsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: E911SettingsViewModel by viewModels { viewModelFactory }

    /**
     * Obtained for the R.id.main graph of the NavController behind globalNavContainer, built with
     * the same injected factory.
     */
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private var _binding: SettingsE911FragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsE911FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setSearchNextFocusId(R.id.settings_e911_rb, R.id.main_settings_rb, R.id.main_call_iv)

        viewModel.state.nonNullObserve(viewLifecycleOwner) { state ->
            with(binding) {
                // setText runs on every state emission, so a state arriving while the user is
                // editing overwrites their unsaved input.
                e911settingsAddress1Et.setText(state.address1)
                e911settingsAddress2Et.setText(state.address2)
                e911settingsCityEt.setText(state.city)
                e911settingsStateEt.setText(state.state)
                e911settingsZipcodeEt.setText(state.zip)
                val enabled = !state.disableControls
                listOf(
                    e911settingsAddress1Et, e911settingsAddress2Et, e911settingsCityEt,
                    e911settingsStateEt, e911settingsZipcodeEt, e911settingsAgreeCb,
                    e911settingsSaveTv, e911settingsCancelTv
                ).forEach { it.isEnabled = enabled }
            }
        }
        viewModel.actions.nonNullObserve(viewLifecycleOwner) { action ->
            Logger.i(TAG, "action: ${action.javaClass.simpleName}")
            when (action) {
                is E911SettingsViewModel.ShowProgress ->
                    (activity as BaseActivity?)?.showProgress(R.string.please_wait)
                is E911SettingsViewModel.HideProgress -> (activity as BaseActivity?)?.hideProgress()
                is E911SettingsViewModel.ShowMessage -> toast(action.message)
                is E911SettingsViewModel.ShowErrorMessage -> toast(action.message)
                is E911SettingsViewModel.ShowCheckMessage -> binding.e911settingsAgreeCb.text = action.message
                is E911SettingsViewModel.ShowSuggestionAddresses -> showSuggestions(action.suggestions)
                is E911SettingsViewModel.ShowCallCustomerCareDialog -> showCallCustomerCareDialog()
            }
        }
        // Only CallScreen destinations are acted on, and one without callInfo is ignored.
        viewModel.navigation.observe(viewLifecycleOwner) { destination ->
            if (destination is Destination.CallScreen) {
                destination.callInfo?.let { mainViewModel.startCall(it) }
            }
        }

        binding.e911settingsSaveTv.setOnClickListener {
            with(binding) {
                // The checkbox state goes first, then the five fields in form order, each trimmed.
                viewModel.save(
                    e911settingsAgreeCb.isChecked,
                    e911settingsAddress1Et.text.toString().trim(),
                    e911settingsAddress2Et.text.toString().trim(),
                    e911settingsCityEt.text.toString().trim(),
                    e911settingsStateEt.text.toString().trim(),
                    e911settingsZipcodeEt.text.toString().trim()
                )
            }
        }
        binding.e911settingsCancelTv.setOnClickListener { viewModel.reset() }

        viewModel.init()
        viewModel.checkUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun toast(message: String) {
        if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Picking a suggested address fills the form with it; it is stored only on save.
     */
    private fun showSuggestions(suggestions: List<AddressSuggestion>) {
        // The suggestions travel in the dialog's arguments, while the pick callback is set as a
        // field on the dialog.
        SuggestionsListDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(SuggestionsListDialog.ARG_SUGGESTIONS_DATA, ArrayList(suggestions))
            }
            callback = { suggestion ->
                this@E911SettingsFragment._binding?.run {
                    e911settingsAddress1Et.setText(suggestion.street1.orEmpty())
                    e911settingsAddress2Et.setText(suggestion.street2.orEmpty())
                    e911settingsCityEt.setText(suggestion.city.orEmpty())
                    e911settingsStateEt.setText(suggestion.state.orEmpty())
                    e911settingsZipcodeEt.setText(suggestion.zip.orEmpty())
                }
                dismiss()
            }
        }.show(childFragmentManager, SuggestionsListDialog::class.java.simpleName)
    }

    private fun showCallCustomerCareDialog() {
        // Only the positive button calls customer care; Cancel has no listener and just closes the
        // dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.contact_cc)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.callCustomerCare() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        const val TAG = "E911Settings.UI"
    }
}
