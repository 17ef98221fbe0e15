/*
 * Error callback that takes no action, so the throwable goes no further.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

object CallInitializedErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
