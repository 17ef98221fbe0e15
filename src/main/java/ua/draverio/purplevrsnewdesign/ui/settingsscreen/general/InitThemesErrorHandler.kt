/*
 * Logs a theme setup failure as an error under the GeneralSettings.VM tag.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

object InitThemesErrorHandler: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("GeneralSettings.VM", "initThemes error: ", e)
    }
}
