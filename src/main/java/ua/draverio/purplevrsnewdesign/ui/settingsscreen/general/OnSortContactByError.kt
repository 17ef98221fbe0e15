/*
 * Error handler that logs a failure when choosing the contact sort order, at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

internal object OnSortContactByError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("GeneralSettings.VM", "onSortContactBySelected: error", error)
    }

}
