/*
 * Logs a failure to unregister local video as an error under Call.VM.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object UnregisterLocalVideoErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("Call.VM", "unregisterLocalVideo() error", error)
    }
}
