/*
 * Accepts a possibly null Throwable and ignores it without taking any action.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda

private object MainViewModelInitAutoCaller5 : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
    }
}
