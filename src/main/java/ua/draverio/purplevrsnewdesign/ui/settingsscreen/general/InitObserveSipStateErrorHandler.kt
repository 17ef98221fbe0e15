/*
 * Logs a failure to observe the SIP registration state as an error under the GeneralSettings.VM
 * tag, with the throwable.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

object InitObserveSipStateErrorHandler: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("GeneralSettings.VM", "init observe SIP Registration State: error", e)
    }
}
