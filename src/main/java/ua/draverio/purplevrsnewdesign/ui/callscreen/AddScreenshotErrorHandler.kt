/*
 * Error callback that prints the received throwable's stack trace and then swallows it.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal object AddScreenshotErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
