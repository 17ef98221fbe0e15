/*
 * Marks a chat message as received from, or sent to, the remote party.
 */
package us.dorvobex.core.models.chat

enum class ChatMsgDirection {
    Incoming,
    Outgoing
}
