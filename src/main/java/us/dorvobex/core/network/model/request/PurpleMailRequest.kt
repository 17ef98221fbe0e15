/*
 * Gson body carrying a message status string, with Boolean helpers that read and write it.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class PurpleMailRequest(
    @SerializedName("GUID")
    var guid : String? = null,
    @SerializedName("MessageID")
    var messageId : String? = null,
    @SerializedName("Status")
    var status : String? = null
) {
    /**
     * Only the exact string "read" yields true; null, "unread" or any other value gives false.
     */
    val getStatus : Boolean
    get() {
        return status == "read"
    }

    /**
     * Overloads the generated String setter, so either form can set status.
     */
    fun setStatus(status: Boolean) {
        this.status = if (status) "read" else "unread"
    }
}
