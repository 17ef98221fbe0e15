/*
 * Carries a device ID, phone number, code and company name under capitalized JSON keys; every
 * field is optional, read-only and defaults to null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class HearingCompleteRegistrationNumberRequest(
    @SerializedName("DeviceID")
    val deviceId: String? = null,
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("CompanyName")
    val companyName: String? = null,
)
