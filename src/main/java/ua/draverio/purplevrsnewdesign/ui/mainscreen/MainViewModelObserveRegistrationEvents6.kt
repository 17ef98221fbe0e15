/*
 * Logs each RxJava Notification at info level under the tag Main.VM with the label
 * shouldCheckLater, whether it is a next, error or complete notification.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.Notification
import kotlin.jvm.internal.Lambda
import us.dorvobex.core.util.Logger

private object MainViewModelObserveRegistrationEvents6: Lambda<Unit>(1), Function1<Notification<Boolean>, Unit> {
    override fun invoke(p1: Notification<Boolean>) {
        Logger.i("Main.VM", "shouldCheckLater: $p1")
    }
}
