/*
 * Error callback that logs any Throwable from getIsLabsModeUseCase at error level.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

object LabsModeErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e("Main.VM", "getIsLabsModeUseCase: err", it)
    }
}
