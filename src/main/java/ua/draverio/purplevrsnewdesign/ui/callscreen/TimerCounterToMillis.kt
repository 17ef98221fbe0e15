/*
 * Multiplies a count of whole seconds by 1000 to get milliseconds, so 3 becomes 3000.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal object TimerCounterToMillis : Function1<Long, Long> {
    override fun invoke(it: Long): Long = it * 1000
}
