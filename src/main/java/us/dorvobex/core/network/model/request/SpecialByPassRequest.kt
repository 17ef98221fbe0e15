/*
 * Gson request body; both fields are non-null and required, with no defaults.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class SpecialByPassRequest(
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("ActionSpecialByPass")
    val actionSpecialByPass: String,
)
