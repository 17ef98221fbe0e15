package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

private object MainViewModelTrackUserNumberError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs and swallows the error, so number tracking stops.
        Logger.e("Main.VM", "trackCurrentUserNumber error", e)
    }
}
