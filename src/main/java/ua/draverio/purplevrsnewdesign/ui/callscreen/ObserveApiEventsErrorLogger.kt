/*
 * Logs a throwable through Logger.e under "Call.VM", with the message "Error observe call state".
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object ObserveApiEventsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.e("Call.VM", "Error observe call state", it)
    }
}
