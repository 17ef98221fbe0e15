package us.dorvobex.core.models.chat

/**
 * Kinds of real-time text (T.140) input: characters, erasure of the last character, end of line.
 */
enum class ChatCmdType {
    Text,
    Back,
    NewLine
}
