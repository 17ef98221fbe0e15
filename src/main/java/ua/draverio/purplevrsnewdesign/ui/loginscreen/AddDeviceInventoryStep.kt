/*
 * Turns a device ID into an add-device-inventory request by passing it, with the build's device
 * type ID, to the view model's use case, and returns that stream unchanged.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase

internal class AddDeviceInventoryStep(private val viewModel: LoginViewModel)
    : (String) -> ObservableSource<AddDeviceInventoryUseCase.AddDeviceInventory.Result> {
    override fun invoke(deviceId: String): ObservableSource<AddDeviceInventoryUseCase.AddDeviceInventory.Result> {
        return viewModel.addDeviceInventoryUseCase
                .execute(AddDeviceInventoryUseCase.AddDeviceInventory.Params(
                        deviceId,
                        BuildConfig.device_type_id
                ), false)
    }
}
