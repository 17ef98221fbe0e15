/*
 * Runs secret SIP unregistration with empty params when an add-device-inventory result arrives;
 * the result is not read, so whether to proceed is left to earlier steps, such as a filter by
 * IsAddDeviceInventorySuccess.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPUnRegistrationUseCase

internal class SecretSipUnregistrationStep(private val viewModel: LoginViewModel)
    : (AddDeviceInventoryUseCase.AddDeviceInventory.Result) -> ObservableSource<PerformSecretSIPUnRegistrationUseCase.State.Result> {
    override fun invoke(it: AddDeviceInventoryUseCase.AddDeviceInventory.Result): ObservableSource<PerformSecretSIPUnRegistrationUseCase.State.Result> {
        return viewModel.performSecretSIPUnRegistrationUseCase.execute(PerformSecretSIPUnRegistrationUseCase.State.Params())
    }
}
