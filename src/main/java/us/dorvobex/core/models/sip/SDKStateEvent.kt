/*
 * Pairs the previous and new SDK state of one transition.
 */
package us.dorvobex.core.models.sip

data class SDKStateEvent(
    val oldState: SDKState,
    val newState: SDKState
)
