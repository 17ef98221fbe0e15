/*
 * Logs an error under the GeneralSettings.VM tag with the result code fixed at construction and
 * the throwable it receives.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

class AddScreenshotErrorHandler(private val resultCode: Int): (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Logger.e("GeneralSettings.VM", "addScreenshot: resultCode: $resultCode error", e)
    }
}
