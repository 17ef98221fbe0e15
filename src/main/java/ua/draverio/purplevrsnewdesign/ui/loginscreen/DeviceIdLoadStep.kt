/*
 * Fetches the device ID through the view model's use case after secret SIP unregistration; the
 * unregistration result is never read.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPUnRegistrationUseCase

internal class DeviceIdLoadStep(private val viewModel: LoginViewModel)
    : (PerformSecretSIPUnRegistrationUseCase.State.Result) -> ObservableSource<String> {
    override fun invoke(it: PerformSecretSIPUnRegistrationUseCase.State.Result): ObservableSource<String> {
        return viewModel.getDeviceIdUseCase.execute()
    }
}
