/*
 * Builds the navigation requests the login screen can issue. These are going to the main screen,
 * going to the call screen with optional call details, and opening shared dialogs. The dialog and
 * password factories pass their arguments unchanged to NavGlobalGraphDirections. Each result is a
 * NavDirections that pairs an action id with an argument Bundle for a NavController to follow.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.CallInfo

class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and gives an empty argument Bundle.
         */
        public fun actionLoginToMain(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_to_main)

        /**
         * The call details are held in the private ActionLoginToCall, so they are only packed into
         * a Bundle when its arguments are read.
         */
        public fun actionLoginToCall(callInfo: CallInfo? = null): NavDirections =
                ActionLoginToCall(callInfo)

        public fun passwordChanged(
                requestCode: String? = null,
                accountName: String? = null,
                userServerId: Long = -1L
        ): NavDirections = NavGlobalGraphDirections.passwordChanged(
            requestCode = requestCode,
            accountName = accountName,
            userServerId = userServerId
        )

        public fun simpleAlertDialog(
                requestCode: String? = null,
                title: String? = null,
                message: String? = null,
                theme: Int = -1,
                cancelable: Boolean = true
        ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(
            requestCode = requestCode,
            title = title,
            message = message,
            theme = theme,
            cancelable = cancelable
        )

        public fun simplePromptDialog(
                requestCode: String? = null,
                title: String? = null,
                message: String? = null,
                confirmationText: String? = null,
                theme: Int = -1,
                cancelable: Boolean = true
        ): NavDirections = NavGlobalGraphDirections.simplePromptDialog(
            requestCode = requestCode,
            title = title,
            message = message,
            confirmationText = confirmationText,
            theme = theme,
            cancelable = cancelable
        )

        public fun incomingCallAsDialog(): NavDirections =
                NavGlobalGraphDirections.incomingCallAsDialog()
    }

    /**
     * A data class, so two instances with equal callInfo compare equal.
     */
    private data class ActionLoginToCall(
            val callInfo: CallInfo? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_login_to_call

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            // The Parcelable check runs first, so a CallInfo that is both Parcelable and
            // Serializable is stored as a Parcelable. If it is neither, the Bundle stays empty and
            // the key is absent.
            if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java)) {
                putParcelable("callInfo", this@ActionLoginToCall.callInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
                putSerializable("callInfo", this@ActionLoginToCall.callInfo as Serializable?)
            }
        }
    }
}
