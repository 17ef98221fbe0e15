package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

private object MainViewModelRestartSdkLog : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        // Logs the boolean value emitted by the number change tracker.
        Logger.i("Main.VM", "TrackUser10DNumberChangesUseCase $b")
    }
}
