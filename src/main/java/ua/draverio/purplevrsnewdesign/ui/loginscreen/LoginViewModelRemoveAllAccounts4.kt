/*
 * Logs any Throwable from removing all accounts as an error under the Login.VM tag.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.util.Logger

internal object LoginViewModelRemoveAllAccounts4 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("Login.VM", "removeAllAccounts: err:", e)
    }
}
