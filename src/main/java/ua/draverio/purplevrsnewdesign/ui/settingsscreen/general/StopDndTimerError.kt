/*
 * Error handler that logs a DnD timer error with its throwable under the "startDndTimer: "
 * message.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object StopDndTimerError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "startDndTimer: ", error)
    }

}
