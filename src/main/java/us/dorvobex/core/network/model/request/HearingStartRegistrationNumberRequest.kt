/*
 * Carries device ID, phone number, company name and a TypeReceiveCode string under capitalized
 * JSON keys; every field is nullable, read-only and defaults to null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class HearingStartRegistrationNumberRequest(
    @SerializedName("DeviceID")
    val deviceId: String? = null,
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("TypeReceiveCode")
    val typeReceiveCode: String? = null,
    @SerializedName("CompanyName")
    val companyName: String? = null,

    )
