package us.dorvobex.core.models.sip

/**
 * The SDK's call progress states (see CallStateMapper), plus Established and Transfer.
 */
enum class CallState {
    CallDisconnected,
    CallDialling,
    CallProceeding,
    CallAlerting,
    CallConnected,
    CallClearing,
    Established,
    Transfer
}
