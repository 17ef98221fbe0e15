/*
 * Error callback that drops the Throwable, so the failure passes without any log.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

object ErrorIgnored13 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Ignore
    }
}
