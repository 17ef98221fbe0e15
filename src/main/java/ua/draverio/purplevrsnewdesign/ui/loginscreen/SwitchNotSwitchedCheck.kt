/*
 * Predicate that is true when the environment switch result reports no switch, and false when
 * isSwitched is set.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase

internal object SwitchNotSwitchedCheck : (SwitchEnvironmentUseCase.Companion.Result) -> Boolean {
    override fun invoke(result: SwitchEnvironmentUseCase.Companion.Result) = !result.isSwitched
}
