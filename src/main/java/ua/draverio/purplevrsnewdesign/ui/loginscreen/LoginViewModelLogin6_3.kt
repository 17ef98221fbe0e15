/*
 * Takes a Throwable and does nothing with it, dropping the error.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

internal object LoginViewModelLogin6_3 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}
