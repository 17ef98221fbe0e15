/*
 * Error callback that hands each Throwable to Logger.e with the Main.UI tag and a tooltip hide
 * message.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

internal object TooltipHideErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.e("Main.UI", "Tooltip hide err: ", error)
    }
}
