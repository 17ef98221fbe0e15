/*
 * Logs a throwable through Logger.e under "Call.VM", with the message "observeChatFinish: error".
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

internal object ChatFinishErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.e("Call.VM", "observeChatFinish: error", it)
    }
}
