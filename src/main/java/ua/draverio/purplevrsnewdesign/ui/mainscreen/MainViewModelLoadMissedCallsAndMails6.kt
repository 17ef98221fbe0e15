/*
 * Reacts to a Throwable only by printing its stack trace to standard error.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda

private object MainViewModelLoadMissedCallsAndMails6 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
