/*
 * Gson model for a video mail listing with a new-messages flag, the newest message time, an unread
 * count and the VideoMail list, which default to false, 0, 0 and empty.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.VideoMail

class PurpleMailResponse : BaseNetModel() {

    @SerializedName("newMessages")
    var newMessages: Boolean = false

    @SerializedName("newestMessageTime")
    var newestMessageTime: Long = 0L

    @SerializedName("unreadMessages")
    var unreadMessages: Int = 0

    @SerializedName("Messages")
    var messages: List<VideoMail> = emptyList()
}
