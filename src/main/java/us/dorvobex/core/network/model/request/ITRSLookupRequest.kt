/*
 * Request body whose three nullable fields Gson serializes under the capitalized names given by
 * their annotations.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class ITRSLookupRequest(
    @SerializedName("Handle")
    var handle: String? = null,
    @SerializedName("IPAddress")
    var ipAddress: String? = null,
    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null,
)
