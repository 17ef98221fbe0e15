package us.dorvobex.core.models.chat

/**
 * A real-time text message is InProgress while its characters still arrive, Finished after a new
 * line ends it.
 */
enum class ChatMsgState {
    InProgress,
    Finished
}
