/*
 * Builds navigation requests for the global graph. Each companion factory wraps its arguments in a
 * private data class that implements NavDirections. That class pairs a fixed action id with a
 * Bundle made from its fields. A caller hands the returned NavDirections to a navigation
 * controller, which uses actionId to choose the target and arguments to feed it. The private
 * constructor and private classes leave the companion functions as the only entry point, and each
 * returns only the NavDirections interface.
 */
package ua.draverio.purplevrsnewdesign

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGlobalGraphDirections private constructor() {
    /**
     * As a data class, two requests with equal fields compare equal and share a hash code.
     */
    private data class PasswordChanged(
        val requestCode: String? = null,
        val accountName: String? = null,
        val userServerId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.passwordChanged

        /**
         * The getter builds a new Bundle on every read, so editing a returned Bundle does not
         * change this object. A null String is still stored under its key instead of being left
         * out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putString("accountName", this.accountName)
                // When passwordChanged() is called without userServerId, the key still holds -1
                // rather than being absent.
                result.putLong("userServerId", this.userServerId)
                return result
            }
    }

    private data class SimpleAlertDialog(
        val requestCode: String? = null,
        val title: String? = null,
        val message: String? = null,
        val theme: Int = -1,
        val cancelable: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.simpleAlertDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putInt("theme", this.theme)
                // cancelable defaults to true, so the key is written even when the caller never
                // set it.
                result.putBoolean("cancelable", this.cancelable)
                return result
            }
    }

    private data class SimplePromptDialog(
        val requestCode: String? = null,
        val title: String? = null,
        val message: String? = null,
        val confirmationText: String? = null,
        val theme: Int = -1,
        val cancelable: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.simplePromptDialog

        /**
         * Uses the same keys as SimpleAlertDialog plus confirmationText, so both dialog requests
         * share their common argument names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("confirmationText", this.confirmationText)
                result.putInt("theme", this.theme)
                result.putBoolean("cancelable", this.cancelable)
                return result
            }
    }

    companion object {
        fun passwordChanged(
            requestCode: String? = null,
            accountName: String? = null,
            userServerId: Long = -1
        ): NavDirections = PasswordChanged(requestCode, accountName, userServerId)

        fun simpleAlertDialog(
            requestCode: String? = null,
            title: String? = null,
            message: String? = null,
            theme: Int = -1,
            cancelable: Boolean = true
        ): NavDirections = SimpleAlertDialog(requestCode, title, message, theme, cancelable)

        /**
         * Named defaults let callers pass only some fields. For example, simplePromptDialog(title
         * = "x") yields null requestCode, message and confirmationText, theme -1 and cancelable
         * true.
         */
        fun simplePromptDialog(
            requestCode: String? = null,
            title: String? = null,
            message: String? = null,
            confirmationText: String? = null,
            theme: Int = -1,
            cancelable: Boolean = true
        ): NavDirections = SimplePromptDialog(
                requestCode,
                title,
                message,
                confirmationText,
                theme,
                cancelable
                )

        /**
         * This action takes no arguments, so ActionOnlyNavDirections supplies just the id and an
         * empty Bundle.
         */
        fun incomingCallAsDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.incomingCallAsDialog)
    }
}
