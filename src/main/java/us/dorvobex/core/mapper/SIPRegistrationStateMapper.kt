/*
 * Copies the SDK registration state. A null username or registrar becomes an empty string, the
 * state is matched to a RegistrationEvent by name, and a null generic result stays null.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.sdk.api.API

class SIPRegistrationStateMapper {

    fun map(value: API.SDKRegistrationState): SIPRegistrationState {
        return SIPRegistrationState(
            index = value.index,
            username = value.username ?: "",
            registrar = value.registrar ?: "",
            event = RegistrationEvent.valueOf(value.state.name),
            genericResult = value.genericResult?.toSDKGenericResult(),
            isSecure = value.isSecure
        )
    }
}
