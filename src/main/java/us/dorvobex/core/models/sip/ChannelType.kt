package us.dorvobex.core.models.sip

/**
 * Media channels of a call, either direction or one direction only.
 */
enum class ChannelType {
    Audio,
    Video,
    Text,
    Data,
    AudioIn,
    AudioOut,
    VideoIn,
    VideoOut,
    TextIn,
    TextOut,
    DataIn,
    DataOut
}
