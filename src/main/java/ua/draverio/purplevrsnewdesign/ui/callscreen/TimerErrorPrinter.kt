/*
 * Error callback that prints the throwable's stack trace, with nothing logged.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

object TimerErrorPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
