/*
 * Accepts only the Running value of AutoCaller.State.AutoCallerState and returns false for every
 * other state.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import ua.draverio.purplevrsnewdesign.tools.AutoCaller

internal object AutoCallerRunningPredicate : Function1<AutoCaller.State.AutoCallerState, Boolean> {
    override fun invoke(it: AutoCaller.State.AutoCallerState): Boolean = it == AutoCaller.State.AutoCallerState.Running
}
