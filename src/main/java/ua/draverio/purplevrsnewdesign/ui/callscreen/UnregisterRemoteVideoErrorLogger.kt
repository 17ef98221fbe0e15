/*
 * Logs a failure to unregister remote video as an error under Call.VM.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object UnregisterRemoteVideoErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("Call.VM", "unregisterRemoteVideo() error", error)
    }
}
