/*
 * Gson body for one device; DeviceTypeID defaults to 0 and is always sent.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class DeviceInventoryInput(

    @SerializedName("DeviceID")
    var deviceID: String? = null,

    @SerializedName("DeviceTypeID")
    var deviceTypeID: Int = 0
)
