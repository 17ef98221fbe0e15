/*
 * Predicate that returns true only when the auto-caller state equals Running, usable as a filter
 * function.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import ua.draverio.purplevrsnewdesign.tools.AutoCaller

object AutoCallerRunningCheck : (AutoCaller.State.AutoCallerState) -> Boolean {
    override fun invoke(state: AutoCaller.State.AutoCallerState): Boolean =
        state == AutoCaller.State.AutoCallerState.Running
}
