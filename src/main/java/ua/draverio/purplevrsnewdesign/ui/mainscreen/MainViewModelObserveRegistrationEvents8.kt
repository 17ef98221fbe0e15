/*
 * Logs a received Throwable as an error under the tag Main.VM, with the label
 * observeRegistrationEvents.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.util.Logger

private object MainViewModelObserveRegistrationEvents8: Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Logger.e("Main.VM", ":observeRegistrationEvents ", p1)
    }
}
