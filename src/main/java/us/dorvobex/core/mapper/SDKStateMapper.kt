/*
 * Translates each of the four SDK service states into the core SDKState of the same name.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.SDKState
import us.dorvobex.sdk.service.SDKService

class SDKStateMapper {

    fun map(value: SDKService.SDKState): SDKState {
        // With no else branch, a new SDK state will not compile here until it is mapped.
        return when (value) {
            SDKService.SDKState.Uninitialised -> SDKState.Uninitialised
            SDKService.SDKState.Starting -> SDKState.Starting
            SDKService.SDKState.Running -> SDKState.Running
            SDKService.SDKState.Stopping -> SDKState.Stopping
        }
    }
}
