/*
 * Logs with the same tag and message as InitGetUserErrorHandler, so their log lines cannot be told
 * apart.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

object InitGetUserSecondErrorHandler: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("GeneralSettings.VM", "init get user: error", e)
    }
}
