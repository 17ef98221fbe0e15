package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

private object MainViewModelSetupSipLinesError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs and swallows the error; no SIP line setup is retried.
        Logger.e("Main.VM", "Error setupSipLines", e)
    }
}
