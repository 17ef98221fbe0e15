/*
 * Fetches the light colours available for a single bulb, which the caller names either by its ID
 * or by its serial number. Each public method builds a one-entry JSON body keyed by the field name
 * for that kind of identifier. The private execute then sends that body to the bulb management API
 * and reduces the reply to its colour list.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BulbColor

class GetAvailableLightColorsUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val userRepository: IUserRepository,
    private val gson: Gson
) {

    fun executeWithBulbID(bulbId:String):Single<List<BulbColor>>
    {
        val requestParam: MutableMap<String, String> = HashMap()
        // For bulbId "12" the request body becomes {"BulbId":"12"}.
        requestParam["BulbId"] = bulbId
        return execute(gson.toJson(requestParam))
    }

    fun executeWithBulbSerial(bulbSerial:String):Single<List<BulbColor>>
    {
        val requestParam: MutableMap<String, String> = HashMap()
        requestParam["BulbSerialNumber"] = bulbSerial
        return execute(gson.toJson(requestParam))

    }
    private fun execute(input: String): Single<List<BulbColor>> {
        // firstOrError keeps only the first emission; if the stream completes without emitting,
        // the Single fails with NoSuchElementException.
        val response = networkManager.bulbManagementApi.getAvailableBulbColorConfigSettings(
            input
        ).firstOrError()
        val lightColors = response
            .map { it -> it.colorList }
        return lightColors
    }
}
