/*
 * Builds the prompt and alert dialog requests used from within this navigation flow. Companion
 * factories wrap their arguments in private NavDirections data classes. Their actionId is
 * R.id.simplePromptDialog or R.id.simpleAlertDialog, and each builds its Bundle from the stored
 * fields on every read. The keys, value types and defaults match the classes of the same name in
 * NavGlobalGraphDirections. A dialog reached through either class therefore receives identically
 * shaped arguments.
 */
package ua.draverio.purplevrsnewdesign

import android.os.Bundle
import androidx.navigation.NavDirections

class NavManageAccountsDrawwerFlowDirections private constructor() {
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
         * Each key and value type here must match what the dialog reads. For example, theme goes
         * in through putInt, so reading it back as a Long would not return the stored value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("confirmationText", this.confirmationText)
                // If the caller omits theme, -1 is written under this key as an ordinary value.
                result.putInt("theme", this.theme)
                result.putBoolean("cancelable", this.cancelable)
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
                result.putBoolean("cancelable", this.cancelable)
                return result
            }
    }

    companion object {
        /**
         * With every parameter defaulted, simplePromptDialog() yields a Bundle of three null
         * strings plus null requestCode, theme -1 and cancelable true.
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
         * Same argument set as the prompt request, minus confirmationText, and it targets the
         * alert dialog id.
         */
        fun simpleAlertDialog(
            requestCode: String? = null,
            title: String? = null,
            message: String? = null,
            theme: Int = -1,
            cancelable: Boolean = true
        ): NavDirections = SimpleAlertDialog(requestCode, title, message, theme, cancelable)
    }
}
