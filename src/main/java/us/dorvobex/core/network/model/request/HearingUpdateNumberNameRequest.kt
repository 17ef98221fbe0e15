/*
 * Pairs a DeviceName with company, device ID and phone number under capitalized JSON keys; all
 * four fields are non-null and must be given.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class HearingUpdateNumberNameRequest(
    @SerializedName("CompanyName")
    val companyName: String,
    @SerializedName("DeviceID")
    val deviceId: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("DeviceName")
    val deviceName: String
)
