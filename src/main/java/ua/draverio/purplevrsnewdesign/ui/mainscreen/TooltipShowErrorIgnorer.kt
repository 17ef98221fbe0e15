/*
 * Error callback that drops every Throwable it receives, logging nothing.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

internal object TooltipShowErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) { /* no-op */ }
}
