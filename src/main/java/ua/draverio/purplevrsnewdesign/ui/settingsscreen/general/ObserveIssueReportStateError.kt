/*
 * Error handler that logs a failure while observing issue report state, passing the throwable
 * along.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object ObserveIssueReportStateError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "observeIssueReportState: error", error)
    }

}
