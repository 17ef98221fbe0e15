/*
 * Gson request body with three read-only nullable fields, fixed at construction because they are
 * declared as val.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class NotificationRequest(
    @SerializedName("GUID")
    val guid: String? = null,
    @SerializedName("EndpointID")
    val endpointId: String? = null,
    @SerializedName("EndpointType")
    val endpointType: String? = null,
)
