package us.dorvobex.core.models.chat

/**
 * Base of the messages that the remote station sends within a call (SIP INFO / MESSAGE).
 */
open class StationMessage
