/*
 * Confirms leaving the app in a full-screen BaseDialog and reports the choice to a listener set by
 * the caller.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogExitBinding

/**
 * Asks whether to leave the app. OK reports onOk to the listener; any way of closing the dialog
 * reports onDismiss.
 */
class ExitAppAlertDialog : BaseDialog() {

    interface OnDialogResultListener {
        fun onOk(dialog: ExitAppAlertDialog)
        fun onDismiss()
    }

    /**
     * Held only in this field, so a dialog recreated by the system has no listener until
     * setListener is called again; with none, both buttons just close the dialog.
     */
    private var listener: OnDialogResultListener? = null

    private var _binding: DialogExitBinding? = null
    private val binding get() = _binding!!

    fun setListener(listener: OnDialogResultListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.promptdialogMessageTv.setText(R.string.exit_app_message)
        // onOk comes before dismiss, and dismissing calls onDismiss, so OK reports onOk and then
        // onDismiss while Cancel reports only onDismiss.
        binding.promptdialogOkTv.setOnClickListener {
            listener?.onOk(this)
            dismiss()
        }
        binding.promptdialogCancelTv.setOnClickListener { dismiss() }
        // Focus starts on Cancel, so pressing select without moving focus closes the dialog and
        // stays in the app.
        binding.promptdialogCancelTv.requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "ExitAppAlertDialog"
    }
}
