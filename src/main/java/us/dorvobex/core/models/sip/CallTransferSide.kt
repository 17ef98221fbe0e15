package us.dorvobex.core.models.sip

/**
 * Referrer asks for the transfer; Redirectee is the party moved to the other call.
 */
enum class CallTransferSide {
    Referrer,
    Redirectee
}
