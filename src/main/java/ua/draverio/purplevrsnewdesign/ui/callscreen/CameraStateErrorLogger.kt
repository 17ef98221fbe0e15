/*
 * Logs a throwable through Logger.i under "Call.VM", with the message "initCameraState: error".
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object CameraStateErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.i("Call.VM", "initCameraState: error", it)
    }
}
