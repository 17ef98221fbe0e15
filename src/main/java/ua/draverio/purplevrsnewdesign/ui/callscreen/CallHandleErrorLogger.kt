/*
 * Error callback that writes a fixed info-level message under the Call.VM tag.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

object CallHandleErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.i("Call.VM", "error getting call handle: ")
    }
}
