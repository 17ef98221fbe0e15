/*
 * Shows a two-choice prompt dialog, opened through navigation, that reports the answer as a
 * fragment result. Setup follows the alert's order. onCreateView inflates with an optional theme,
 * and onCreateDialog sets cancelability and an untitled, transparent window. onStart fills the
 * screen and keeps the system bars hidden, and onViewCreated calls init. init shows the message
 * and labels the confirm control. It wires both controls to close the dialog and, when a request
 * code exists, set DialogResult to true for confirm or false for back.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogSimplePromptBinding

class SimplePromptDialog: DialogFragment() {

    private var _binding: DialogSimplePromptBinding? = null
    private val binding get() = _binding!!

    /**
     * Every lifecycle method below reads these arguments, so the fragment must be given its
     * arguments before it is created.
     */
    private val args: SimplePromptDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Apply theme
        val themeResId = args.theme
        // With theme = -1 the passed inflater is used as is. Any other id is wrapped in a
        // ContextThemeWrapper, so the layout takes that theme's attributes.
        val count = if (themeResId != -1)
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeResId))
        else
            inflater
        _binding = DialogSimplePromptBinding.inflate(count, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With false, back and outside touches do not dismiss the dialog, so the user must pick
        // one of the two controls.
        isCancelable = args.cancelable
        dialog.window?.apply {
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
                   // The bars are hidden again only when the SYSTEM_UI_FLAG_FULLSCREEN bit reads
                   // 0, so nothing happens while they stay hidden.
                   if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                       dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                               View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                               View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                               View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                               View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                   }
                }
                // MATCH_PARENT width and height make the window fill the screen, and reassigning
                // attributes applies the change.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    private fun init() {
        with(binding) {
            promptdialogMessageTv.text = args.message
            // Confirm gets the initial focus, so a bare Enter press answers yes unless focus is
            // first moved to back.
            promptdialogOkTv.requestFocus()
            // Example: confirmationText = null shows R.string.yes, and "Delete" shows Delete.
            promptdialogOkTv.text = args.confirmationText ?: resources.getString(R.string.yes)

            promptdialogOkTv.setOnClickListener {
                findNavController().navigateUp()
                args.requestCode?.let { rc ->
                    setFragmentResult(rc, bundleOf("DialogResult" to true))
                }
            }

            // Back is a negative answer rather than a cancel. It posts DialogResult = false under
            // the same key, whereas a system cancel closes the dialog without any result.
            promptdialogBackTv.setOnClickListener {
                findNavController().navigateUp()
                args.requestCode?.let { rc ->
                    setFragmentResult(rc, bundleOf("DialogResult" to false))
                }
            }
            // Both controls share one listener, which clicks whichever view received the key.
            promptdialogOkTv.setOnKeyListener(onKeyListener)
            promptdialogBackTv.setOnKeyListener(onKeyListener)
        }
    }

    /**
     * Initialised when the fragment is constructed, so it exists before init runs. Only Enter's
     * ACTION_UP becomes performClick, and any other event returns false.
     */
    private val onKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP &&
            keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            v.performClick()
            true
        } else false
    }
}
