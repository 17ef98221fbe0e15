/*
 * Dialog that takes an email address and asks ChangeEmailViewModel to check it, closing on success
 * or showing the error inline. Dagger injects the factory in onAttach, the layout is inflated in
 * onCreateView, and onViewCreated wires the buttons and observes the view model's action LiveData.
 * The binding lives only between onCreateView and onDestroyView.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.databinding.DialogChangeEmailBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class ChangeEmailDialog : BaseDialog() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so factory, injected in onAttach, is already set at the first access in onViewCreated.
     */
    private val changeEmailViewModel by viewModels<ChangeEmailViewModel> { factory }

    private var _binding: DialogChangeEmailBinding? = null

    /**
     * Throws if read after onDestroyView has nulled the backing field.
     */
    private val binding: DialogChangeEmailBinding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogChangeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeemaildialogBackTv.setOnClickListener { dismiss() }
        binding.changeemaildialogOkTv.setOnClickListener {
            // Clears the previous message before each check; the view stays visible until an error
            // replaces its text.
            binding.validationErrormessageTv.text = ""
            changeEmailViewModel.checkEmail(binding.changeemaildialogEmailEt.text.toString())
        }
        // Bound to viewLifecycleOwner, so no result reaches a destroyed binding.
        changeEmailViewModel.action.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    success()
                }
                is ErrorAction -> {
                    // Zero is never a valid resource id, so it marks a plain-text message instead.
                    if (it.resError != 0) {
                        showError(it.resError)
                    } else {
                        showError(it.message)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun success() {
        dismiss()
    }

    private fun showError(@StringRes resource: Int) {
        binding.validationErrormessageTv.setVisibility(View.VISIBLE)
        binding.validationErrormessageTv.setText(resource)
    }

    private fun showError(message: String) {
        binding.validationErrormessageTv.setVisibility(View.VISIBLE)
        binding.validationErrormessageTv.text = message
    }
}
