/*
 * Writes an info log line on each tick, ignoring the tick value itself.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.util.Logger

object DnDTimerTickLogger: (Long) -> Unit {
    override fun invoke(tick: Long) {
        Logger.i("GeneralSettings.VM", "observeDnDTimer() checked")
    }
}
