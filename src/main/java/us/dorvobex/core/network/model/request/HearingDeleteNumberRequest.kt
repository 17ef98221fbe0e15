/*
 * Names company, device ID and phone number under capitalized JSON keys; all three are non-null
 * and required at construction.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class HearingDeleteNumberRequest(
    @SerializedName("CompanyName")
    val companyName: String,
    @SerializedName("DeviceID")
    val deviceId: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String
)
