/*
 * Logs an error thrown while removing a tooltip, passing the throwable to Logger.e.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

private object TooltipRemovalErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("BaseActivity", "error removing tooltip", e)
    }
}
