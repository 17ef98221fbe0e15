/*
 * Error callback logging the throwable with a remote-video registration message under Call.VM.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

object RemoteVideoErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("Call.VM", "registerRemoteVideo() error", e)
    }
}
