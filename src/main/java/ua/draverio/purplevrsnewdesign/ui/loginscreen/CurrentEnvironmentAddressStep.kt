/*
 * Fetches the current environment and pairs the given device ID with its MSC address in
 * "server:port" form, which SecretSipRegistrationStep takes.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource

internal class CurrentEnvironmentAddressStep(private val viewModel: LoginViewModel)
    : (String) -> ObservableSource<Pair<String, String>> {
    override fun invoke(deviceId: String): ObservableSource<Pair<String, String>> {
        return with(viewModel) {
            getCurrentEnvironmentUseCase.execute().map(DeviceIdWithMscAddress(deviceId))
        }
    }
}
