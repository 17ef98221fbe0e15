/*
 * Gson request body holding a GUID and a phone number; by default, Gson leaves out either one if
 * it is null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class BlockNumberRequest(
    @SerializedName("GUID")
    val guid: String? = null,

    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null
)
