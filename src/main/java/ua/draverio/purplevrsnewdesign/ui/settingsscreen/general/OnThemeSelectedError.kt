/*
 * Error handler that logs a theme selection failure, with its throwable, at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object OnThemeSelectedError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "onThemeSelected: error", error)
    }

}
