package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

private object MainViewModelRefreshSipSessionsError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs and swallows the error, so the refresh stream ends without rethrowing.
        Logger.e("Main.VM", "refreshSipSessions() error", e)
    }
}
