/*
 * Starts secret SIP registration from the pair built by CurrentEnvironmentAddressStep, passing the
 * device ID first and the "server:port" MSC address second as the use case's params.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase

internal class SecretSipRegistrationStep(private val viewModel: LoginViewModel)
    : (Pair<String, String>) -> ObservableSource<PerformSecretSIPRegistrationUseCase.State.Result> {
    override fun invoke(pair: Pair<String, String>): ObservableSource<PerformSecretSIPRegistrationUseCase.State.Result> {
        return viewModel.performSecretSIPRegistrationUseCase
                .execute(PerformSecretSIPRegistrationUseCase.State.Params(pair.first, pair.second))
    }
}
