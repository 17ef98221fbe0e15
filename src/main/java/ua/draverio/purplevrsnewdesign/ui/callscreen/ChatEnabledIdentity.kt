/*
 * Returns its Boolean unchanged, so as a predicate it passes true and rejects false.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal object ChatEnabledIdentity : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean = it
}
