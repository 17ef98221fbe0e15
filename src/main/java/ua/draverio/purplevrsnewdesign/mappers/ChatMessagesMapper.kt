/*
 * Converts core chat messages into UI items in one direction only. Direction becomes an incoming
 * flag and state becomes a finished flag, so every other direction or state maps to false.
 * reverseMap always throws.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.ChatMessageItem

import us.dorvobex.core.mapper.Mapper
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.models.chat.ChatMsgDirection
import us.dorvobex.core.models.chat.ChatMsgState

class ChatMessagesMapper : Mapper<ChatMessage, ChatMessageItem>() {

    override fun map(value: us.dorvobex.core.models.chat.ChatMessage): ChatMessageItem {
        return ChatMessageItem(value.id, value.message, value.startTime,
            value.endTime, value.direction == ChatMsgDirection.Incoming,
            value.state == ChatMsgState.Finished, value.isRead)
    }

    override fun reverseMap(value: ChatMessageItem): us.dorvobex.core.models.chat.ChatMessage {
        throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
    }
}
