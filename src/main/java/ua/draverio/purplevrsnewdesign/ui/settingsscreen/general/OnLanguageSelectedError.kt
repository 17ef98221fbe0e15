/*
 * Error handler that logs a language selection failure, with its throwable, at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object OnLanguageSelectedError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "onLanguageSelected: error", error)
    }

}
