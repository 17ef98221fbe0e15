/*
 * Runs a dialog where the user edits a VCO number and its extension, and keeps the two text fields
 * in step with a view model. Each edit goes through a text watcher to the view model. State from
 * the view model is written back into the fields, and actions from it drive the progress
 * indicator, the error label, the keyboard and closing the dialog. Views are bound first, then the
 * view model is created and both observers are registered, and only then is viewModel.init()
 * called. The save button asks the view model to save, and the back button dismisses the dialog
 * directly.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.vco

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseAthena10DialogFragment
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.NumberUtil

class VCOSettingDialog : BaseAthena10DialogFragment() {
    /**
     * Dagger fills this in during onAttach, and onViewCreated uses it to build viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VCOSettingsViewModel

    /**
     * This label sits under the inputs; showError fills and shows it, and clearError empties and
     * hides it.
     */
    lateinit var error: TextView

    lateinit var vcoNumberInput: RemappedEditText
    lateinit var vcoNumberExtInput: RemappedEditText
    lateinit var mLayoutVcoNumHolder: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injecting in onAttach means viewModelFactory is set before onViewCreated reads it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_vco, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookups use requireView(), which works only after onCreateView has returned the
        // inflated layout.
        initViews()

        // Scoping the view model to this dialog keeps it across the fragment's configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VCOSettingsViewModel::class.java)

        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed, so
        // handlers don't touch views that are gone.
        viewModel.actions
            .nonNullObserve(viewLifecycleOwner) { action ->
                when (action) {
                    is VCOSettingsViewModel.HideProgress -> (activity as? BaseActivity)?.hideProgress()
                    is VCOSettingsViewModel.ShowProgress -> (activity as? BaseActivity)?.showProgress(R.string.please_wait)
                    is VCOSettingsViewModel.ShowVCONumberValidationError -> showError(action.message)
                    is VCOSettingsViewModel.ShowErrorAction -> showError(action.message)
                    is VCOSettingsViewModel.CloseAction -> {
                        // The call settings screen then shows the number and extension saved.
                        setFragmentResult("VCOSettingDialog", Bundle.EMPTY)
                        // The result is set before dismissing, so it is posted under the
                        // "VCOSettingDialog" key even though the dialog then closes.
                        dismiss()
                    }
                    is VCOSettingsViewModel.HideKeyboard -> hideKeyboard()
                    is VCOSettingsViewModel.ClearVcoNumberError -> clearError()
                }
            }

        viewModel.state
                .nonNullObserve(viewLifecycleOwner) { state ->
                    // Listeners are detached while the text is replaced so the update doesn't echo back to the view model
                    with(vcoNumberInput) {
                        removeTextChangedListener(onVCONumberChangedListener)
                        // The number is unformatted and then reformatted, so the field always
                        // shows the state's value in NumberUtil's phone format, whatever
                        // separators it arrived with.
                        text?.replace(0, text?.length ?: 0, NumberUtil.getFormattedPhoneNumber(NumberUtil.unformatNumber(state.vcoNumber)))
                        // Moving the cursor to the end after replacing the whole text lets further
                        // typing append.
                        setSelection(text?.length ?: 0)
                        addTextChangedListener(onVCONumberChangedListener)
                    }

                    with(vcoNumberExtInput) {
                        removeTextChangedListener(onVCOExtChangedListener)
                        // The extension is shown with formatting stripped but is not reformatted.
                        text?.replace(0, text?.length ?: 0, NumberUtil.unformatNumber(state.vcoExt))
                        setSelection(text?.length ?: 0)
                        addTextChangedListener(onVCOExtChangedListener)
                    }
        }

        // This runs last, so anything that init emits reaches observers that are already
        // registered and views that are already bound.
        viewModel.init()
    }

    private fun initViews() {
        error = requireView().findViewById(R.id.errorLabel)
        vcoNumberInput = requireView().findViewById(R.id.callsettings_vconumber_et)
        vcoNumberExtInput = requireView().findViewById(R.id.callsettings_vcoext_et)
        mLayoutVcoNumHolder = requireView().findViewById(R.id.callsettings_vconum_ll)
        vcoNumberInput.addTextChangedListener(onVCONumberChangedListener)
        vcoNumberExtInput.addTextChangedListener(onVCOExtChangedListener)
        // Save only asks the view model to save; the dialog closes when a CloseAction comes back,
        // and otherwise an error action can show the label instead.
        requireView().findViewById<TextView>(R.id.promptdialog_ok_tv).setOnClickListener { viewModel.save() }
        // Back dismisses at once and sets no fragment result.
        requireView().findViewById<TextView>(R.id.supportdialog_back_tv).setOnClickListener { dismiss() }
    }

    private val onVCONumberChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // onTextChanged fires on every edit and passes the whole current text, not just the
            // changed range.
            viewModel.inputVCONumberChanged(s.toString())
        }
    }

    private val onVCOExtChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.inputVCONumberExtChanged(s.toString())
        }
    }

    private fun showError(errorMessage: String) {
        // The message stays visible until clearError runs or another showError replaces it.
        error.text = errorMessage
        error.visibility = View.VISIBLE
    }

    private fun clearError() {
        error.text = ""
        error.visibility = View.GONE
    }

    private fun hideKeyboard() {
        // The as? cast gives null if the service is not an InputMethodManager, and then the hide
        // call is skipped.
        val mgr = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The root view's window token identifies which window's keyboard to hide; flag 0 requests
        // no extra behaviour.
        mgr?.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    companion object {
        private const val TAG = "VCOSettingDialog"
    }
}
