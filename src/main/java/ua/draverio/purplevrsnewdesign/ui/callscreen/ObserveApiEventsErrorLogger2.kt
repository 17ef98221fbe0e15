/*
 * Logs a throwable through Logger.e under "Call.VM", with the same message as
 * ObserveApiEventsErrorLogger.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object ObserveApiEventsErrorLogger2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.e("Call.VM", "Error observe call state", it)
    }
}
