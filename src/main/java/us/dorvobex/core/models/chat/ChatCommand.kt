/*
 * Carries one chat command for a call handle, with its time, direction, text value and command
 * type.
 */
package us.dorvobex.core.models.chat

data class ChatCommand(val callHandle: Int = -1,
                       val timestamp: Long = 0,
                       val direction: ChatMsgDirection,
                       val value: String = "",
                       val type: ChatCmdType)
