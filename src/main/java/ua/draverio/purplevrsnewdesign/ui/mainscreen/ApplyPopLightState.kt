/*
 * Takes the first emitted current user, logs the new pop-light state to analytics, then emits
 * state AND hasPopLights, so false in gives false. Fails if the user stream ends without emitting.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.SingleSource

internal class ApplyPopLightState(
    private val viewModel: MainViewModel,
    private val hasPopLights: Boolean
) : Function1<Boolean, SingleSource<out Boolean>> {
    override fun invoke(state: Boolean): SingleSource<out Boolean> =
        viewModel.getCurrentUserUseCase.execute().firstOrError()
            .doOnSuccess(LogPopLightStateSwitch(state, viewModel))
            .map(ComputeHasPopLights(state, hasPopLights))
}
