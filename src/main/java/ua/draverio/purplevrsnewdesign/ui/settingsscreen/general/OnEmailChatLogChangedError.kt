/*
 * Error handler that logs a failure while changing the email chat log setting, with its throwable.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object OnEmailChatLogChangedError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "onEmailChatLogChanged: error", error)
    }

}
