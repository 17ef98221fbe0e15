/*
 * Shows a confirmation dialog for deleting one mail item, which getInstance places in the
 * arguments bundle. Clicks and key presses on the OK and Back views are passed to the view model.
 * The dialog observes the view model's action LiveData to notify the OnDeleteListener, show an
 * error toast or dismiss itself. The ProgressDialog is created in init during onViewCreated, shown
 * only on an OK click, and closed in onDismiss. Key-driven deletes go through onKey and don't show
 * it. setOnDeleteListener must be called before a delete succeeds, because listener is lateinit.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogDeletePurplemailBinding
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class DeletePurpleMailDialog : BaseDialog(), View.OnClickListener, View.OnKeyListener {

    private lateinit var listener: OnDeleteListener

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built through the injected factory, so factory must be set in onAttach before viewModel is
     * first read in onViewCreated.
     */
    private val viewModel: DeletePurpleMailViewModel by viewModels { factory }

    private var _binding: DialogDeletePurplemailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var progressDialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogDeletePurplemailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so delivery stops after onDestroyView. A successful delete
        // posts Success then Dismiss, so the listener runs before the dialog closes.
        viewModel.action.nonNullObserve(viewLifecycleOwner) { action ->
            when (action) {
                is Success -> onSuccess()
                is Error -> showError()
                is Dismiss -> dismiss()

            }
        }

        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnDeleteListener(onDeleteListener: OnDeleteListener){
        this.listener = onDeleteListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * Closes the progress dialog together with this one, including on the Dismiss posted after a
     * successful delete.
     */
    override fun onDismiss(dialog: DialogInterface) {
        progressDialog.dismiss()
        super.onDismiss(dialog)
    }

    private fun onSuccess(){
        listener.onDeleteSuccess()
    }

    private fun showError(){
        Toast.makeText(context,
            R.string.error_while_deleting_msg,
            Toast.LENGTH_SHORT).show()
    }

    private fun init() {
        binding.deletemaildialogOkTv.setOnClickListener(this)
        binding.deletemaildialogBackTv.setOnClickListener(this)
        binding.deletemaildialogOkTv.setOnKeyListener(this)
        binding.deletemaildialogBackTv.setOnKeyListener(this)
        // With OK focused, a centre or Enter press starts the delete at once through onKey.
        binding.deletemaildialogOkTv.requestFocus()

        progressDialog = ProgressDialog(context)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.deletemaildialog_ok_tv -> {
                progressDialog.setTitle(R.string.application_name)
                progressDialog.setMessage(resources.getString(R.string.please_wait))
                progressDialog.show()

                // The whole bundle is passed; the view model reads the item under
                // EXTRAS_DELETE_MAIL_ITEM.
                arguments?.let { viewModel.deleteMessage(it) }
            }
            R.id.deletemaildialog_back_tv -> {
                dismiss()
            }
        }
    }
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Both buttons share this handler; the view model decides by view id and returns true only
        // for keys it handles.
        return viewModel.onKey(v, keyCode, event, arguments!!)
    }
    interface OnDeleteListener {
        fun onDeleteSuccess()
    }

    companion object {
        /**
         * Key under which getInstance stores the item and the view model reads it back.
         */
        internal val EXTRAS_DELETE_MAIL_ITEM = "ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.item"

        /**
         * Putting the item in arguments, not a field, keeps it across fragment re-creation.
         */
        fun getInstance(item: PurpleMailItem): DeletePurpleMailDialog {
            val bundle = Bundle().apply {
                putParcelable(EXTRAS_DELETE_MAIL_ITEM, item)
            }
            return DeletePurpleMailDialog().also {
                it.arguments = bundle
            }
        }
    }

}
