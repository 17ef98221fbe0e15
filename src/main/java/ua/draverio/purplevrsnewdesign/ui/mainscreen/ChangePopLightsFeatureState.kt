/*
 * Passes newState to the change use case and, once that completes, emits the same newState. Any
 * failure comes through as an error.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.SingleSource

internal class ChangePopLightsFeatureState(private val viewModel: MainViewModel) :
    Function1<Boolean, SingleSource<out Boolean>> {
    override fun invoke(newState: Boolean): SingleSource<out Boolean> {
        return viewModel.changePopLightsFeatureStateUseCase.execute(newState)
            .toSingleDefault<Boolean>(newState)
    }
}
