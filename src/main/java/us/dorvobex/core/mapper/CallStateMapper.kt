/*
 * Translates each of the six SDK call states into the core CallState of the same name, one for
 * one.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.CallState
import us.dorvobex.sdk.api.API

class CallStateMapper {

    fun map(value: API.SDKCallState.CallState): CallState {
        // The when is used as an expression with no else branch, so it must name every SDK state.
        // A state added to the SDK will not compile here until it gets its own case.
        return when (value) {
            API.SDKCallState.CallState.CallDisconnected -> CallState.CallDisconnected
            API.SDKCallState.CallState.CallDialling -> CallState.CallDialling
            API.SDKCallState.CallState.CallProceeding -> CallState.CallProceeding
            API.SDKCallState.CallState.CallAlerting -> CallState.CallAlerting
            API.SDKCallState.CallState.CallConnected -> CallState.CallConnected
            API.SDKCallState.CallState.CallClearing -> CallState.CallClearing
        }
    }
}
