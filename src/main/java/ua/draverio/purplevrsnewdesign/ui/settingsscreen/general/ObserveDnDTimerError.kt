/*
 * Error handler that logs a failed DnD timer observation under the GeneralSettings.VM tag.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object ObserveDnDTimerError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "observeDnDTimer() error", error)
    }

}
