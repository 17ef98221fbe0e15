/*
 * Shows one setup-wizard step that warns about the input method and offers to change it. Next
 * opens the system input-method picker and Skip navigates up. It posts an empty "WizardStep"
 * fragment result when its view is created. The check of the default keyboard runs on resume and
 * again whenever the window regains focus. The picker can close without this fragment pausing, and
 * returning focus covers that case. When the default input method's id contains "leanback", Next
 * is hidden and Skip reads "Done". The focus listener lives exactly as long as the view.
 */
package ua.draverio.purplevrsnewdesign.ui.wizard.warningchangeinputmethod

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.databinding.WarningChangeInputMethodFragmentBinding

class WarningChangeInputMethodFragment : Fragment() {

    /**
     * Holds the view binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: WarningChangeInputMethodFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with a dark-themed context so this step matches the other dark
        // wizard screens.
        _binding = WarningChangeInputMethodFragmentBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.AppTheme_Dark)),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any listener for the "WizardStep" key is notified that this step is showing.
        setFragmentResult("WizardStep", Bundle.EMPTY)

        binding.next.setOnClickListener {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showInputMethodPicker()
        }
        binding.skip.setOnClickListener {
            findNavController().navigateUp()
        }
        // The second warning message is formatted with the application's name.
        binding.subtitle.setText(
            getString(
                R.string.input_method_warning_alert_msg2,
                getString(R.string.application_name)
            )
        )

        // Focus returning to the window is the signal to recheck after the picker closes.
        requireView().viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusChangeListener)
    }

    /**
     * Kept as one property so onDestroyView removes the same instance that onViewCreated added.
     */
    private val windowFocusChangeListener: ViewTreeObserver.OnWindowFocusChangeListener =
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // The binding check stops a focus event that comes after the view is destroyed
                // from reaching checkState, which would throw.
                if (hasFocus && _binding != null) {
                    checkState()
                }
            }
        }

    override fun onDestroyView() {
        // The listener is removed before the view goes away, so it cannot outlive the view.
        requireView().viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusChangeListener)
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        checkState()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun checkState() {
        // The system setting holds the current default input method's id as a string, and it may
        // be null.
        val defaultInputMethod = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD);
        // The leanback keyboard is already the default input method
        if (defaultInputMethod?.contains("leanback") == true) {
            binding.next.visibility = View.GONE
            binding.skip.setText("Done")
        }
    }
}
