/*
 * Pairs a device ID with a company name for Gson; both are optional and default to null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class HearingNumberLookupRequest(
    @SerializedName("DeviceID")
    val deviceId: String? = null,
    @SerializedName("CompanyName")
    val companyName: String? = null,
)
