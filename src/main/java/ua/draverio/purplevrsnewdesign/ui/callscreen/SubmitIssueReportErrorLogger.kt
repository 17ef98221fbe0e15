/*
 * Logs a failed issue-report submission as an error, with its throwable, under Call.VM.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object SubmitIssueReportErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("Call.VM", "submitIssueReport error", error)
    }
}
