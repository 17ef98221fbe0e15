package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * A notice from the provider's content service, in English and Spanish.
 */
data class Message(
    @SerializedName("Name") val name: String = "",
    @SerializedName("NameSpanish") val nameSpanish: String = "",
    @SerializedName("Content") val content: String = "",
    @SerializedName("ContentSpanish") val contentSpanish: String = "",
    @SerializedName("MessageType") val messageType: String = "",
    @SerializedName("Purpose") val purpose: String = ""
)
