/*
 * Replaces a loaded ITRS call-number set with the switch result given at construction, so a chain
 * can load the call group and still carry that result onward.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase
import us.dorvobex.core.database.entity.ITRSCallNumberEntity

internal class SwitchEnvironmentResultProvider(private val switchEnvResult: SwitchEnvironmentUseCase.Companion.Result)
    : (HashSet<ITRSCallNumberEntity>) -> SwitchEnvironmentUseCase.Companion.Result {
    override fun invoke(set: HashSet<ITRSCallNumberEntity>): SwitchEnvironmentUseCase.Companion.Result {
        return switchEnvResult
    }
}
