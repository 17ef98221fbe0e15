/*
 * Inverts a boolean, for use as a mapping step in streams.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

internal object NegateBoolean : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }

}
