package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Notices can be asked for by message type or by purpose.
 */
data class GetVrsCmsNoticesRequest(
    @SerializedName("MessageType")
    var messageType: String? = null,

    @SerializedName("Purpose")
    var purpose: String? = null
)
