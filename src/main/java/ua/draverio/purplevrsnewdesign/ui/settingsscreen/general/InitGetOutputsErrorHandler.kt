/*
 * Logs the throwable as an error with a fixed outputs message under the GeneralSettings.VM tag.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

object InitGetOutputsErrorHandler: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("GeneralSettings.VM", "init getOutputs: error", e)
    }
}
