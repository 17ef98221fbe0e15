/*
 * Error callback that only prints the received throwable's stack trace.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal object CallTransferErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
