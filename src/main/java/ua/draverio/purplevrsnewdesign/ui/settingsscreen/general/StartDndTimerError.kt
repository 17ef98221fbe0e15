/*
 * Error handler that logs a failure to start the DnD timer, with its throwable.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object StartDndTimerError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "startDndTimer: ", error)
    }

}
