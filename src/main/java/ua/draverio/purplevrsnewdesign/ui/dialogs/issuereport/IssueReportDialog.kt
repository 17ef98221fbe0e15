/*
 * Shows an issue-report dialog where the user types a comment and can tick a box to attach a
 * screenshot. The host registers a callback with setCallback. Pressing save dismisses the dialog
 * and passes the typed text and the checkbox state to that callback; cancel only dismisses.
 * Whether the screenshot option is offered is restored in onCreate from the saved state, and
 * onViewCreated uses it to set the checkbox visibility and pick the notice text.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.issuereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogLabsModeReportBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseAthena10DialogFragment

/**
 * The flag is a constructor parameter, so it is not kept in the arguments bundle; it is kept
 * in the saved instance state so that a fragment recreated by the system keeps its value.
 */
class IssueReportDialog(
    var addScreenshotCapability: Boolean = true
) : BaseAthena10DialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: DialogLabsModeReportBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until setCallback is called, and while it is null save only dismisses the dialog.
     */
    private var callback: ((String, Boolean) -> Unit)? = null

    fun setCallback(callback: (comment: String, attachScreenshot: Boolean) -> Unit) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The constructor value is the fallback when the key is absent from the saved state.
            addScreenshotCapability =
                savedInstanceState.getBoolean(KEY_ADD_SCREENSHOT, addScreenshotCapability)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ADD_SCREENSHOT, addScreenshotCapability)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLabsModeReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        if (!addScreenshotCapability) {
            binding.issueReportDialogAddScreenShot.visibility = View.GONE
        }

        // Both notice variants take the send button label and the privacy policy link as format
        // arguments; only the base string differs.
        binding.issueReportDialogLogAlert.text = if (addScreenshotCapability)
            getString(
                R.string.issue_report_dialog_log_with_screenshot_alert,
                getString(R.string.issue_report_dialog_send),
                getString(R.string.privacy_policy_link)
            )
        else
            getString(
                R.string.issue_report_dialog_log_alert,
                getString(R.string.issue_report_dialog_send),
                getString(R.string.privacy_policy_link)
            )

        binding.issueReportDialogSave.setOnClickListener {
            dismiss()
            callback?.invoke(
                binding.issueReportDialogComment.text.toString(),
                binding.issueReportDialogAddScreenShot.isChecked,
            )
        }
        binding.issueReportDialogCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            val params = WindowManager.LayoutParams()
            // Copying the current attributes first keeps every other window setting and overrides
            // only width and height.
            params.copyFrom(it.attributes)
            params.width = requireContext().resources
                .getDimensionPixelOffset(R.dimen.issue_reporting_dialog_width)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }

    private companion object {
        const val KEY_ADD_SCREENSHOT = "add_screenshot_capability"
    }

}
