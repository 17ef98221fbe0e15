/*
 * A dialog fragment that takes a typed value, hands it to an injected view model and reacts to
 * Action commands the view model emits. Dagger fills the factory in onAttach, so the lazily built
 * view model first used in onViewCreated can be created. The observer is bound to
 * viewLifecycleOwner, and each command maps to one private UI method that edits the shared error
 * TextView, the ProgressDialog or navigation. Clicks and key events from the buttons and the name
 * field all route through this fragment, which forwards them to the view model or the nav
 * controller. The binding is only valid between onCreateView and onDestroyView.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogResetPasswordBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseAthena10DialogFragment
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class ResetPasswordDialog : BaseAthena10DialogFragment(), View.OnClickListener, View.OnKeyListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: DialogResetPasswordBinding? = null

    /**
     * Throws NullPointerException if read outside the view lifecycle.
     */
    private val binding: DialogResetPasswordBinding
        get() = _binding!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built lazily on first access, which happens in onViewCreated after injection has set
     * factory.
     */
    private val viewmodel by viewModels<ResetPasswordViewModel> { factory }

    /**
     * Assigned in init(), so any show or hide call before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog_Alert)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, where the dialog's window already exists, so the window wraps its
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // never touch a null binding.
        viewmodel.action.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                is Dismiss -> findNavController().navigateUp()
                is ShowError -> showError(it.message)
                is ShowResultMessage -> showResultMessage(it.message)
                is ShowProgressDialog -> showProgressDialog()
                is HideProgressDialog -> hideProgressDialog()
                is RedirectToForgotURL -> redirectToForgotURL(it.forgotPassURL)
                is HideError -> hideError()
            }
        }

        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun init() {
        // This fragment is the single click and key listener; onClick tells the views apart by id.
        binding.resetpassworddialogOkTv.setOnClickListener(this)
        binding.resetpassworddialogBackTv.setOnClickListener(this)
        binding.resetpassworddialogOkTv.setOnKeyListener(this)
        binding.resetpassworddialogBackTv.setOnKeyListener(this)
        binding.callCcTv.setOnClickListener(this)
        binding.resetpassworddialogNameTv.setOnKeyListener(this)
        binding.resetpassworddialogNameTv.requestFocus()

        // A new ProgressDialog is made each time the view is created, tied to the current context.
        progressDialog = ProgressDialog(context)
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        when (id) {
            R.id.resetpassworddialog_ok_tv -> viewmodel.submitNewPassword(
                binding.resetpassworddialogNameTv.text.toString().trim { it <= ' ' }
            )
            R.id.resetpassworddialog_back_tv ->
                findNavController().navigateUp()
            R.id.call_cc_tv -> {
                findNavController().navigateUp()
                // Posts the "ForgotPassword" result after navigating up, so a listener on the same
                // fragment manager receives "CallCustomerCare".
                setFragmentResult(
                    "ForgotPassword",
                    bundleOf("DialogResult" to "CallCustomerCare")
                )
            }
        }
    }

    private fun showResultMessage(resultMessage: String?) {
        // Stops the spinner first so the result text is not covered.
        hideProgressDialog()
        binding.errorTextTv.visibility = View.VISIBLE
        // Shares the error TextView but uses black to set results apart from red errors.
        binding.errorTextTv.setTextColor(Color.BLACK)
        binding.errorTextTv.text = resultMessage
    }

    private fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    fun showError(message: String) {
        binding.errorTextTv.visibility = View.VISIBLE
        binding.errorTextTv.setTextColor(Color.RED)
        binding.errorTextTv.text = message
    }

    private fun hideError() {
        // GONE, not INVISIBLE, so the empty error line takes no space.
        binding.errorTextTv.text = ""
        binding.errorTextTv.visibility = View.GONE
    }

    override fun showProgressDialog() {
        progressDialog.setTitle(R.string.application_name)
        progressDialog.setMessage(resources.getString(R.string.please_wait))
        progressDialog.show()
    }

    /**
     * Overload taking a string resource id, which setText(Int) resolves.
     */
    private fun showError(error: Int) {
        binding.errorTextTv.visibility = View.VISIBLE
        binding.errorTextTv.setTextColor(Color.RED)
        binding.errorTextTv.setText(error)
    }

    private fun redirectToForgotURL(forgotPassURL: String) {
        // Closes this dialog, then opens webViewPage with the link passed as the "url" argument.
        dismiss()
        val bundle = bundleOf(
            "url" to forgotPassURL,
        )
        findNavController().navigate(R.id.webViewPage, bundle)
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // The view model decides whether the event is consumed, using the current text of the name
        // field.
        return viewmodel.onKey(v, keyCode, event, binding.resetpassworddialogNameTv.text.toString())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // requestFeature has to run before content is set, which is why it is called here,
            // before the view is attached.
            requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window lets the layout's own background and shape show through.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }
}
