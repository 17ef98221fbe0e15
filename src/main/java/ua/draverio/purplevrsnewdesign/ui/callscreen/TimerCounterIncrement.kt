/*
 * Adds one to a Long counter, so 4 becomes 5 and Long.MAX_VALUE wraps to Long.MIN_VALUE.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal object TimerCounterIncrement : Function1<Long, Long> {
    override fun invoke(it: Long): Long = it + 1
}
