/*
 * Passes any Throwable it receives to Logger.e with the Main.UI tag and a fixed accounts tooltip
 * init message.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

internal object AccountsTooltipErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.e("Main.UI", " initAccountsTooltip() err :" , error)
    }
}
