package us.dorvobex.core.models.chat

/**
 * Station message reporting a failed Hvu connection, with the reason as text.
 */
data class HvuConnectionFailureMessage(val reason: String) : StationMessage()
