/*
 * Builds the NavDirections for each navigation action that leaves the launch screen. Four
 * destinations take no arguments and use ActionOnlyNavDirections. Two wrap an optional argument in
 * a private data class that writes it into a Bundle. The password and dialog actions, including
 * the incoming-call dialog, forward their parameters to NavGlobalGraphDirections. The constructor
 * is private, so callers get instances only through the companion factories.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.CallInfo

class LaunchFragmentDirections private constructor() {
    private data class ActionLaunchToLogin(val preFilledLogin: String? = null) :
        NavDirections {
        override val actionId: Int = R.id.action_launch_to_login

        /**
         * This getter builds a new Bundle on every read. A null preFilledLogin is still stored
         * under the "preFilledLogin" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("preFilledLogin", this.preFilledLogin)
                return result
            }
    }

    private data class ActionLaunchToCall(val callInfo: CallInfo? = null) : NavDirections {
        override val actionId: Int = R.id.action_launch_to_call

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The runtime check picks how CallInfo is stored, and Parcelable wins if CallInfo
                // implements both interfaces. If it implements neither, the Bundle stays empty and
                // the destination receives no callInfo. A null callInfo is still written under
                // "callInfo" through the cast to a nullable type.
                if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java)) {
                    result.putParcelable("callInfo", this.callInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
                    result.putSerializable("callInfo", this.callInfo as Serializable?)
                }

                return result
            }
    }

    companion object {
        /**
         * This returns the private data class, so two directions built with the same
         * preFilledLogin compare equal.
         */
        fun actionLaunchToLogin(preFilledLogin: String? = null): NavDirections =
            ActionLaunchToLogin(
                preFilledLogin
            )

        fun actionLaunchToAccountList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launch_to_accountList)

        fun actionLaunchToMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launch_to_main)

        fun actionLaunchToCall(callInfo: CallInfo? = null): NavDirections =
            ActionLaunchToCall(
                callInfo
            )

        fun actionLaunchToRequestDisplayOverOtherAppsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launch_to_request_display_over_other_apps_screen)

        fun actionLaunchToWarningChangeInputMethodScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launch_to_warning_change_input_method_screen)

        /**
         * The defaults, such as -1 for userServerId, are passed unchanged to the global-graph
         * factory.
         */
        fun passwordChanged(
            requestCode: String? = null,
            accountName: String? = null,
            userServerId: Long = -1,
        ): NavDirections = NavGlobalGraphDirections.passwordChanged(
            requestCode,
            accountName,
            userServerId
        )

        /**
         * The default theme of -1 and cancelable of true are forwarded as they are, so these
         * defaults must match the ones NavGlobalGraphDirections expects.
         */
        fun simpleAlertDialog(
            requestCode: String? = null,
            title: String? = null,
            message: String? = null,
            theme: Int = -1,
            cancelable: Boolean = true,
        ): NavDirections =
            NavGlobalGraphDirections.simpleAlertDialog(
                requestCode, title, message, theme, cancelable
            )

        fun simplePromptDialog(
            requestCode: String? = null,
            title: String? = null,
            message: String? = null,
            confirmationText: String? = null,
            theme: Int = -1,
            cancelable: Boolean = true,
        ): NavDirections =
            NavGlobalGraphDirections.simplePromptDialog(
                requestCode, title, message, confirmationText, theme, cancelable
            )

        /**
         * This reuses the global graph's action instead of an action id specific to the launch
         * screen.
         */
        fun incomingCallAsDialog(): NavDirections =
            NavGlobalGraphDirections.incomingCallAsDialog()
    }
}
