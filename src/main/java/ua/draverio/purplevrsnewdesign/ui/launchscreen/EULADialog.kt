/*
 * Displays licence text as HTML in a WebView inside a dialog and reports the user's choice through
 * two optional callbacks. Accept invokes the accept callback and then dismisses; cancelling goes
 * through onCancel to the cancel callback. The callbacks are plain fields, so a recreated dialog
 * has none until they are set again.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogEulaAgreementBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog

/**
 * Shows the end-user licence agreement. Accepting reports to the accept listener and closes the
 * dialog; cancelling it (Back) reports to the cancel listener.
 */
class EULADialog : BaseDialog() {

    /**
     * A null listener makes its event silent.
     */
    private var onCancelListener: (() -> Unit)? = null
    private var onAcceptListener: (() -> Unit)? = null

    private var _binding: DialogEulaAgreementBinding? = null
    private val binding get() = _binding!!

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun setOnAcceptListener(listener: () -> Unit) {
        onAcceptListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogEulaAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null base URL and history URL, the string resource is loaded as an inline HTML
        // document in UTF-8.
        binding.agreementContentWv.loadDataWithBaseURL(
            null, getString(R.string.eula_content), "text/html", "UTF-8", null
        )
        binding.acceptAgreementBtn.setOnClickListener {
            // Accept is reported before dismiss; dismiss does not go through onCancel, so
            // accepting never also fires the cancel listener.
            onAcceptListener?.invoke()
            dismiss()
        }
        // The accept button takes initial focus.
        binding.acceptAgreementBtn.requestFocus()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called when the dialog is cancelled (Back), not when it is dismissed in code.
        onCancelListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after super so the binding stays valid during teardown.
        _binding = null
    }
}
