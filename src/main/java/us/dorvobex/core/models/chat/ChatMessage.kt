/*
 * Holds one chat message for a call handle, and every field except callHandle can change after
 * creation, such as read flag and state.
 */
package us.dorvobex.core.models.chat

data class ChatMessage(val callHandle: Int = -1,
                       var id: Long = 0,
                       var message: String = "",
                       var startTime: Long = 0,
                       var endTime: Long = 0,
                       var isRead: Boolean = false,
                       var direction: ChatMsgDirection,
                       var state: ChatMsgState)
