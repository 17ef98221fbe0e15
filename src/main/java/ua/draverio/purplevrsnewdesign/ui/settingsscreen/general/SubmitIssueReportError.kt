/*
 * Error handler that logs a failed issue report submission, with its throwable, at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object SubmitIssueReportError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "submitIssueReport: error", error)
    }

}
