/*
 * Error handler that logs a failure to start an issue report, at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object StartIssueReportError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "startIssueReport error", error)
    }

}
