/*
 * Tests whether an auto-caller state is Uninitialized, returning true for that one state and false
 * for every other state.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import ua.draverio.purplevrsnewdesign.tools.AutoCaller

private object MainViewModelInitAutoCaller1 : Lambda<Boolean>(1), Function1<AutoCaller.State.AutoCallerState, Boolean> {
    override fun invoke(it: AutoCaller.State.AutoCallerState): Boolean = it == AutoCaller.State.AutoCallerState.Uninitialized
}
