/*
 * Saves a bulb's user configuration and then sends its on/off state, as two bulb management API
 * calls run one after the other. The passed BulbUserConfig is changed in place: it gets the
 * current user's guid and loses the leading '#' on its colours. The state request runs only after
 * the config request's first reply. The response is discarded, leaving a Completable.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import com.google.gson.Gson
import io.reactivex.Completable
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BulbUserConfig
import us.dorvobex.core.network.model.request.UpdateBulbStateRequest
import us.dorvobex.core.network.model.request.UpdateBulbUserConfigRequest

class SaveBulbSettingsUseCase
@Inject constructor(private val networkManager: INetworkManager,
 private val userRepository: IUserRepository,
 private val gson: Gson
) {

    fun execute(device: BulbUserConfig): Completable {
        return userRepository.getCurrentUser().flatMap { user ->
            device.vrsUserGUID = user.guid
            // removePrefix strips only a leading '#', so "#FF0000" becomes "FF0000" and an
            // unprefixed value is left unchanged.
            device.staticColor = device.staticColor?.removePrefix("#")
            device.color = device.color?.removePrefix("#")
            networkManager.bulbManagementApi
                .updateUserBulbConfig(
                    gson.toJson(UpdateBulbUserConfigRequest(device))
                ).firstOrError()
                .map { device }
        }.flatMap { bulb ->
            device.sipRequestType = if (bulb.currentStatus!!.isOn) "LIGHTON" else "LIGHTOFF"
            // The state request is serialized from the same changed device, so it carries the
            // guid, the stripped colours and the LIGHTON or LIGHTOFF type just set.
            networkManager.bulbManagementApi
                .updateBulbState(
                    gson.toJson(UpdateBulbStateRequest(device))
                ).firstOrError()
        }.ignoreElement()
    }
}
