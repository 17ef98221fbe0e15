package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

private object MainViewModelRestartSdkLogoutError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs the logout failure and does not rethrow it.
        Logger.e("Main.VM", "TrackUser10DNumberChangesUseCase error logout", e)
    }
}
