/*
 * Sends a test flash to one bulb. The bulb's serial, color and brightness are packed into a JSON
 * body with the request type TESTFLASH. The body is posted through the bulb management API, and
 * the caller gets only completion or an error.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BulbUserConfig

class TestFlashLightUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val userRepository: IUserRepository,
    private val gson: Gson
) {
    fun execute(device: BulbUserConfig): Completable {
        return Single.just(device)
            .flatMap { bulb ->
                device.sipRequestType = "TESTFLASH"
                val params: MutableMap<String, Any?> = HashMap()
                // A missing serial or color is sent as an empty string, while brightness is passed
                // as is.
                params["BulbSerial"] = device.serialNumber ?: ""
                params["BulbColor"] = device.color ?: ""
                params["SIPRequestType"] = "TESTFLASH"
                params["BulbBrightness"] = device.brightness

                // Only the first response is awaited; an empty stream fails through firstOrError.
                networkManager.bulbManagementApi.updateBulbState(
                    gson.toJson(params)
                ).firstOrError()
            }
            .ignoreElement()
    }
}
