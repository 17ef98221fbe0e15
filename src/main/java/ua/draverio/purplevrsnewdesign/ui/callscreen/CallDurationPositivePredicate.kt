/*
 * Accepts only values above zero, so zero and negative values return false.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal object CallDurationPositivePredicate : Function1<Long, Boolean> {
    override fun invoke(it: Long): Boolean = it > 0
}
