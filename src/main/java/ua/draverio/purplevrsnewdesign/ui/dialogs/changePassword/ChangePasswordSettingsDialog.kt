/*
 * Hosts the change-password dialog: it reads the new password and its confirmation, hands both to
 * a dialog-scoped view model on Save, and reacts to the Action values that view model emits.
 * Progress swaps the buttons for a spinner, Error shows a message, Success opens an alert and
 * closes, and InconsistentSIPError asks the activity-scoped MainViewModel to refresh SIP sessions
 * before closing. The view binding exists only between onCreateView and onDestroyView. Injection
 * runs in onCreate, before either view model is first requested.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsChangePasswordFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

/**
 * A dialog that lets the user change the password.
 */
class ChangePasswordSettingsDialog : BaseDialog(), View.OnKeyListener {

    /**
     * Holds the binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: SettingsChangePasswordFragmentBinding? = null

    /**
     * Supplied by injection in onCreate; both view model delegates below build their instances
     * with it.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to this dialog, so its state is dropped once the dialog is gone.
     */
    private val viewModel: ChangePasswordSettingsViewModel by viewModels { factory }
    /**
     * Scoped to the hosting activity, so it is the instance other screens of that activity also
     * use.
     */
    private val mainViewModel: MainViewModel by activityViewModels { factory }
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super so that factory is set before anything can resolve the lazy view model
        // delegates.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsChangePasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * While a request is pending, both buttons are removed from the layout, so Save cannot be
     * pressed again until a result arrives.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding.progressbar.visibility = View.VISIBLE
            binding.changepasswordsettingsCancelBtn.visibility = View.GONE
            binding.changepasswordsettingsSaveBtn.visibility = View.GONE
        } else {
            binding.progressbar.visibility = View.GONE
            binding.changepasswordsettingsCancelBtn.visibility = View.VISIBLE
            binding.changepasswordsettingsSaveBtn.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // focus params
        binding.changepasswordsettingsPasswordEt.requestFocus()

        // listeners
        binding.changepasswordsettingsSaveBtn.setOnKeyListener(this)
        // All four views share onKey, so back or escape closes the dialog whichever of them has
        // focus.
        binding.changepasswordsettingsCancelBtn.setOnKeyListener(this)
        binding.changepasswordsettingsConfirmpasswordEt.setOnKeyListener(this)
        binding.changepasswordsettingsPasswordEt.setOnKeyListener(this)

        binding.changepasswordsettingsCancelBtn.setOnClickListener { dismiss() }

        // Passes the text of both fields as entered; the dialog itself does not compare them.
        binding.changepasswordsettingsSaveBtn.setOnClickListener {
            viewModel.savePassword(
                    binding.changepasswordsettingsPasswordEt.text.toString(),
                    binding.changepasswordsettingsConfirmpasswordEt.text.toString()
            )
        }

        // Bound to the view's lifecycle, so no action touches the binding after onDestroyView.
        viewModel.action.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    showProgress(false)
                    // Navigates to the alert before dismiss, while this fragment is still
                    // attached.
                    showAlert()
                    dismiss()
                }
                is Error -> {
                    showProgress(false)
                    // The message stays visible after later attempts; nothing in this class hides
                    // it again.
                    setError(it.messageID)
                }
                is Progress -> showProgress(true)
                is InconsistentSIPError -> {
                    showProgress(false)
                    // Closes without showing any message.
                    mainViewModel.refreshSipSessions()
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

    private fun showAlert() {
        findNavController().navigate(
                NavGlobalGraphDirections.simpleAlertDialog(
                        title = getString(R.string.change_password),
                        message = getString(R.string.password_was_successfully_changed)
                )
        )
    }

    /**
     * Returns true only for back and escape, consuming them; any other key returns false and is
     * handled normally.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    private fun setError(errorResourceId: Int) {
        binding.changepasswordsettingsErrorTv.setText(errorResourceId)
        binding.changepasswordsettingsErrorTv.visibility = View.VISIBLE
    }
}
