/*
 * Logs a received Throwable as an error under the tag Main.VM, with the label getVRSNumberUseCase.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.util.Logger

private object MainViewModelInitCall2 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("Main.VM", "getVRSNumberUseCase: ", e)
    }
}
