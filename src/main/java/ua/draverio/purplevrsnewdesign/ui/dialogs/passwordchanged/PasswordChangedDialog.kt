/*
 * Shows a full-screen, immersive notice that an account's password has changed, with OK, back and
 * sign-in actions. Arguments arrive through PasswordChangedDialogArgs. Each action navigates up
 * and, when a request code was passed, posts a fragment result under that code naming the chosen
 * action and the account's server id. The window is set up in two stages: onCreateDialog adds the
 * title and overlay features and a transparent background, and onStart adds the full-screen flags
 * and size. OK and back also react to the Enter key, so the dialog can be used without touch.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.passwordchanged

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
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogPasswordChangedBinding

class PasswordChangedDialog : DialogFragment() {
    private var _binding: DialogPasswordChangedBinding? = null
    private val binding get() = _binding!!

    private val args: PasswordChangedDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a themed clone of the inflater makes the layout use AppTheme_Light
        // whatever theme the host activity has.
        val ctw = ContextThemeWrapper(requireActivity(), R.style.AppTheme_Light)
        _binding = DialogPasswordChangedBinding.inflate(inflater.cloneInContext(ctw), container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            // Window features must be requested before the dialog's content is set, so this runs
            // right after the dialog is created rather than in onStart.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
            // Transparent background so only the layout itself is drawn
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val uiFlags = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            // setFlags changes only the window flag bits named in the mask, here FLAG_FULLSCREEN.
            window.setFlags(
                uiFlags,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // When the system reports the bars visible again, the immersive flags are written back
            // to the decor view so the dialog returns to full screen.
            window.decorView.setOnSystemUiVisibilityChangeListener { visibilityValue ->
                // Detect when the system bars leave fullscreen mode.
                if ((visibilityValue and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // Restore the immersive flags.
                    dialog?.window?.decorView?.run {
                        systemUiVisibility = uiFlags
                    }
                }
            }

            // Fill the whole screen
            val params = window.attributes
            with(params) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.attributes = params
        }
    }

    private fun init() {
        binding.run {
            promptdialogTitleTv.text =
                resources.getString(R.string.account_alert, args.accountName)

            // Focusing OK first makes it the target of the Enter key when no touch is used.
            promptdialogOkTv.requestFocus()
            promptdialogOkTv.setOnClickListener {
                findNavController().navigateUp()

                // A result is posted only when a request code was supplied. The receiver tells the
                // action apart by the DialogResult string, here PasswordChanged_Remove, and also
                // gets the account's server id, which is -1 when none was passed.
                args.requestCode?.let { code ->
                    val result = Bundle().apply {
                        putString("DialogResult", "PasswordChanged_Remove")
                        putLong("DialogResultServerId", args.userServerId)
                    }
                    setFragmentResult(code, result)
                }
            }

            promptdialogBackTv.setOnClickListener {
                findNavController().navigateUp()
                args.requestCode?.let { code ->
                    val result = Bundle().apply {
                        putString("DialogResult", "PasswordChanged_Cancel")
                        putLong("DialogResultServerId", args.userServerId)
                    }
                    setFragmentResult(code, result)
                }
            }

            // Sign-in reports PasswordChanged_SignIn but, unlike OK and back, gets no Enter-key
            // listener below.
            promptdialogSignIn.setOnClickListener {
                findNavController().navigateUp()
                args.requestCode?.let { code ->
                    val result = Bundle().apply {
                        putString("DialogResult", "PasswordChanged_SignIn")
                        putLong("DialogResultServerId", args.userServerId)
                    }
                    setFragmentResult(code, result)
                }
            }
            promptdialogOkTv.setOnKeyListener(onKeyListener)
            promptdialogBackTv.setOnKeyListener(onKeyListener)
        }

    }

    /**
     * When the Enter key is released, the view's click handler runs and the event is consumed;
     * every other key event returns false so default handling continues. As a property, it is
     * assigned at construction, before init() attaches it.
     */
    private val onKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            v.performClick()
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

}
