/*
 * Shows a one-button alert dialog that is opened through navigation and set up entirely from
 * SimpleAlertDialogArgs. onCreateView inflates the layout, with a themed inflater unless the theme
 * is -1. onCreateDialog removes the title and frame, and onStart stretches the window to full
 * screen and keeps it immersive. init then fills the text and wires the OK control. A click or an
 * Enter release closes the dialog and, if a request code was given, posts an empty fragment result
 * under that key.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.draverio.purplevrsnewdesign.databinding.DialogSimpleAlertBinding

class SimpleAlertDialog: DialogFragment() {

    /**
     * Set in onCreateView; binding asserts non-null, so reading it before then throws a
     * NullPointerException.
     */
    private var _binding: DialogSimpleAlertBinding? = null
    private val binding get() = _binding!!

    private val args: SimpleAlertDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Apply theme
        val themeResId = args.theme
        // -1 means no theme, so the host inflater is used. Any other value is a style resource,
        // and the inflater is cloned so the layout resolves attributes against it.
        val count = if (themeResId != -1)
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeResId))
        else
            inflater
        _binding = DialogSimpleAlertBinding.inflate(count, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set before the dialog is shown; with cancelable = false, back and outside touches do not
        // dismiss it.
        isCancelable = args.cancelable
        dialog.window?.apply {
            // Window features must be requested before content is added, which is why this runs
            // while the dialog is created rather than in onStart.
            requestFeature(Window.FEATURE_NO_TITLE)
            requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setFlags(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // Re-enter immersive mode whenever the system bars come back
                decorView.setOnSystemUiVisibilityChangeListener {
                    // A 0 in the SYSTEM_UI_FLAG_FULLSCREEN bit means the bars are visible; only
                    // then are the hiding flags written back.
                    if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    }
                }
                // Reassigning attributes applies the new size; MATCH_PARENT both ways lets the
                // window cover the screen behind the transparent background.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    private fun init() {
        with(binding) {
            promptdialogMessageTv.text = args.title
            promptdialogNoteTv.text = args.message
            promptdialogOkTv.requestFocus()

            promptdialogOkTv.setOnClickListener {
                // With a null requestCode the dialog just closes and no result is posted.
                findNavController().navigateUp()
                args.requestCode?.let { rc ->
                    setFragmentResult(rc, Bundle.EMPTY)
                }
            }
            // Only Enter's ACTION_UP clicks, so one press fires once; returning true consumes it,
            // and other keys keep default handling.
            promptdialogOkTv.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP &&
                    keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    binding.promptdialogOkTv.performClick()
                    true
                } else false
            }
        }
    }
}
