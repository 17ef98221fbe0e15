/*
 * Takes the first current user, failing if the stream ends empty. It passes that user with
 * secretCodeState to ResolvePopLightsState and emits its result.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.SingleSource

internal class ResolveSecretCodeState(private val viewModel: MainViewModel) :
    Function1<Boolean, SingleSource<out Boolean>> {
    override fun invoke(secretCodeState: Boolean): SingleSource<out Boolean> {
        return viewModel.getCurrentUserUseCase.execute().firstOrError()
            .flatMap(ResolvePopLightsState(viewModel, secretCodeState))
    }
}
