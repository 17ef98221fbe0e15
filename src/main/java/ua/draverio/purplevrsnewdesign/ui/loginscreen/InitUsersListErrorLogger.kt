/*
 * Logs a failure to load all users under the "Login.VM" tag, with the throwable.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.util.Logger

internal object InitUsersListErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("Login.VM", "get all users: ", e)
    }
}
