/*
 * Error callback that logs any Throwable from getItrsCallGroup at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

object CallGroupErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e("Main.VM", "getItrsCallGroup: error", it)
    }
}
