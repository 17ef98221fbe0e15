/*
 * Predicate that is true only when an add-device-inventory result has status SUCCESS; any other
 * status gives false.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase

internal object IsAddDeviceInventorySuccess : (AddDeviceInventoryUseCase.AddDeviceInventory.Result) -> Boolean {
    override fun invoke(result: AddDeviceInventoryUseCase.AddDeviceInventory.Result): Boolean {
        return result.status == AddDeviceInventoryUseCase.AddDeviceInventory.Result.Status.SUCCESS
    }

}
