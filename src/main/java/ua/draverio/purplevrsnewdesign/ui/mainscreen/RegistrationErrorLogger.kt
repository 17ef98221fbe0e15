/*
 * Error callback that logs any Throwable from observeRegistrationEvents at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

object RegistrationErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e("Main.VM", "observeRegistrationEvents: err", it)
    }
}
