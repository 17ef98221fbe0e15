/*
 * Dialog fragment for editing a greeting text, with a checkbox that switches to a default greeting
 * instead. Dagger injects the ViewModel factory in onAttach. Once the view exists, the fragment
 * subscribes to the ViewModel's action stream, and init wires the save, cancel and checkbox
 * listeners and asks for the current greeting. The ViewModel replies with actions that fill the
 * text field, set the checkbox, show an error toast or close the dialog. Saving shows a progress
 * dialog, which the overridden dismiss stops.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogGreetingBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseAthena10DialogFragment
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class GreetingDialog : BaseAthena10DialogFragment(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView; read it through binding.
     */
    private var _binding: DialogGreetingBinding? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access using factory, so it must not be touched before onAttach has
     * injected factory.
     */
    private val dialogViewModel: GreetingDialogViewModel by viewModels { factory }

    /**
     * Throws NullPointerException if used outside the view lifecycle, for example by a callback
     * that arrives after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        _binding = DialogGreetingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates follow the lifetime of the view whose binding
        // the handlers use.
        dialogViewModel.action.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                is ShowTextAction -> showText(it.text)
                is Dismiss -> dismiss()
                is SetDefaultCheckedAction -> setDefaultChecked(it.isDefaultChecked)
                is ShowErrorAction -> showSaveError(it.error)
                is SetAnsweringGreetingAction -> setAnsweringGreeting(it.answeringMachineGreeting)
            }
        }

        // Runs after the observer is registered, so the reply to retrieveGreeting already has a
        // subscriber.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }

    fun init() {
        binding.greetingdialogSaveTv.setOnClickListener(this)
        binding.greetingdialogCancelTv.setOnClickListener(this)
        binding.greetingdialogUserdefaultCb.setOnCheckedChangeListener(this)
        dialogViewModel.retrieveGreeting()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.greetingdialog_save_tv) {
            saveGreeting()
        } else if (v.id == R.id.greetingdialog_cancel_tv) {
            dismiss()
        }
    }

    /**
     * save custom greeting entered by user
     */
    private fun saveGreeting() {
        // The progress indicator is stopped only in the overridden dismiss; an error action just
        // shows a toast.
        showProgressDialog()
        val customGreetingMessage = binding.greetingdialogEt.text.toString()
        // Sends both the checkbox state and the current text, even when the text field is
        // disabled.
        dialogViewModel.updateGreeting(
            binding.greetingdialogUserdefaultCb.isChecked,
            customGreetingMessage
        )
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Asks the ViewModel for the greeting that matches the new checkbox state and locks
        // editing while the box is checked.
        dialogViewModel.retrieveGreeting(isChecked)
        binding.greetingdialogEt.isEnabled = !isChecked
        // When the box is checked, the disabled field can't take focus, so moving up keeps focus
        // on the checkbox; when unchecked, moving up goes to the field.
        binding.greetingdialogUserdefaultCb.nextFocusUpId =
            if (isChecked) binding.greetingdialogUserdefaultCb.id else binding.greetingdialogEt.id
    }

    private fun setAnsweringGreeting(answeringMachineGreeting: String) {
        binding.greetingdialogEt.setText(answeringMachineGreeting)
    }

    private fun setDefaultChecked(useDefaultGreeting: Boolean) {
        // Setting the value in code fires onCheckedChanged when it changes, which triggers another
        // retrieveGreeting and toggles the field.
        binding.greetingdialogUserdefaultCb.isChecked = useDefaultGreeting
        if (useDefaultGreeting) {
            // post queues the focus request until after pending work on the view, such as this
            // check change.
            binding.greetingdialogUserdefaultCb.post { binding.greetingdialogUserdefaultCb.requestFocus() }
        } else {
            binding.greetingdialogEt.post { binding.greetingdialogEt.requestFocus() }
        }
    }

    private fun showText(text: String) {
        binding.greetingdialogEt.setText(text)
    }

    private fun showSaveError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    override fun dismiss() {
        // Cancel clicks and Dismiss actions both pass through here, so the progress indicator from
        // saveGreeting is stopped before closing.
        stopProgressDialog()
        super.dismiss()
    }
}
