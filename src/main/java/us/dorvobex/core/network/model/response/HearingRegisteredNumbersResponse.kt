/*
 * Gson model for a reply that pairs a device ID with its registered HearingDeviceNumber entries,
 * and the array stays empty when the JSON omits it.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.HearingDeviceNumber

class HearingRegisteredNumbersResponse(

    @SerializedName("DeviceID")
    var deviceId: String? = null,

    @SerializedName("HvuDevicePhoneNumber")
    var devicePhoneNumbers: Array<HearingDeviceNumber> = arrayOf()

) : BaseNetModel()
