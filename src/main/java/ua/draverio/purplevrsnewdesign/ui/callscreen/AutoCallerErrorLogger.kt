/*
 * Holds two throwable loggers. One logs "Error" under the "AutoCaller" tag through Logger.i. The
 * other logs a failed change to CallDisconnected under "Call.VM" through Logger.e.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object AutoCallerErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.i("AutoCaller", "Error", it)
    }
}

object AutoCallerDisconnectErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("Call.VM", "autocaller change to CallDisconnected: error", e)
    }
}
