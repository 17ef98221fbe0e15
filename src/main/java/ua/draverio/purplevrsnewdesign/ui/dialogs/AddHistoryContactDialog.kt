/*
 * Shows a three-choice dialog for a cached object: add it as a new contact, add it to an existing
 * contact, or cancel. The companion show() creates the fragment, sets the listener, object and
 * focus choice through setters, and then shows it with the activity's fragment manager. The view
 * binding exists only between onCreateView and onDestroyView, and init() connects every button to
 * the click and key handlers. Both input paths send the cached object to the listener before
 * dismissing, and each dismissal then reaches the listener's onDismiss.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogHistoryContactAddBinding
import us.dorvobex.core.util.Logger

class AddHistoryContactDialog : DialogFragment(), View.OnClickListener,
    View.OnKeyListener {

    /**
     * While this is null, clicks on the add buttons do nothing and onKey returns false for every
     * key, so keys pass through unhandled.
     */
    private var mListener: OnHistoryDialogResultListener? = null

    /**
     * Read only in init() to pick the button that gets focus first: add-existing if true, add-new
     * otherwise.
     */
    private var mSelectExisting = false

    /**
     * onNewAdd and onExistingAdd get the cached object and this dialog before dismiss() runs, so
     * the fragment is still attached when they run.
     */
    interface OnHistoryDialogResultListener {
        fun onNewAdd(obj: Any?, dialog: DialogFragment)
        fun onExistingAdd(obj: Any?, dialog: DialogFragment)
        fun onDismiss()
    }

    companion object {
        private const val TAG = "AddHistoryContact.UI"

        /**
         * Shows the dialog with no cached object, and the add-new button gets focus first.
         */
        fun show(activity: FragmentActivity, listener: OnHistoryDialogResultListener?) {
            show(activity, null, false, listener)
            Logger.d(TAG, "show() called with ")
        }

        fun show(
            activity: FragmentActivity,
            cachedObj: Any?, selectExisting: Boolean,
            listener: OnHistoryDialogResultListener?
        ) {
            val dialog = AddHistoryContactDialog()
            dialog.setListener(listener)
            dialog.setCachedObj(cachedObj)
            dialog.setSelectExisting(selectExisting)

            dialog.show(activity.supportFragmentManager, "Add contact Dialog")
        }
    }

    private var mCachedObj: Any? = null

    private var _binding: DialogHistoryContactAddBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogHistoryContactAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to be called before the window gets content, so it is done here
        // rather than in onViewCreated.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the layout's own background form the visible dialog
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)

        // The width comes from a dimension resource; if the dialog or its context is null, the
        // width becomes 0.
        params.width =
            dialog?.context?.resources
                ?.getDimensionPixelOffset(R.dimen.add_edit_contact_dialog_width) ?: 0
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog?.window?.attributes = params
    }

    private fun init() {
        binding.callhistoryCancelBtn.setOnClickListener(this)
        binding.callhistoryAddNewBtn.setOnClickListener(this)
        binding.callhistoryAddExistingBtn.setOnClickListener(this)

        binding.callhistoryCancelBtn.setOnKeyListener(this)
        binding.callhistoryAddNewBtn.setOnKeyListener(this)
        binding.callhistoryAddExistingBtn.setOnKeyListener(this)

        if (mSelectExisting)
            binding.callhistoryAddExistingBtn.requestFocus()
        else
            binding.callhistoryAddNewBtn.requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every kind of dismissal, so after an add button is used the listener gets
        // onNewAdd or onExistingAdd first and onDismiss second.
        if (mListener != null) mListener!!.onDismiss()
    }

    fun setListener(listener: OnHistoryDialogResultListener?) {
        this.mListener = listener
    }

    fun setCachedObj(obj: Any?) {
        mCachedObj = obj
    }

    override fun onClick(v: View) {
        if (mListener != null) {
            // The add buttons need a listener, but the cancel check below runs either way.
            if (v.id == R.id.callhistory_add_new_btn) {
                mListener!!.onNewAdd(mCachedObj, this)
                dismiss()
            } else if (v.id == R.id.callhistory_add_existing_btn) {
                mListener!!.onExistingAdd(mCachedObj, this)
                dismiss()
            }
        }
        if (v.id == R.id.callhistory_cancel_btn) {
            dismiss()
            return
        }
    }

    override fun onKey(
        v: View, keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only key-down events are handled, and ACTION_UP returns false so it goes on to other
        // handlers.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        // With no listener, even Back and Escape are left unhandled here.
        if (mListener == null) return false

        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                return true
            }

            // Enter or D-pad center on a view that is none of the three buttons is still consumed
            // (returns true) with no action.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (v.id == R.id.callhistory_cancel_btn) {
                    dismiss()
                    return true
                } else if (v.id == R.id.callhistory_add_new_btn) {
                    mListener!!.onNewAdd(mCachedObj, this)
                    dismiss()
                    return true
                } else if (v.id == R.id.callhistory_add_existing_btn) {
                    mListener!!.onExistingAdd(mCachedObj, this)
                    dismiss()
                    return true
                }
                return true
            }

            else -> return false
        }
    }

    fun setSelectExisting(selectExisting: Boolean) {
        this.mSelectExisting = selectExisting
    }
}
