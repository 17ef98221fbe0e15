/*
 * Error callback that logs any Throwable from the call911 flow at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

object Call911ErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e("Main.VM", "call911 err: ", it)
    }
}
