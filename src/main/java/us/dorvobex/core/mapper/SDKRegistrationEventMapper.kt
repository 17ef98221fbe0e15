/*
 * Converts SDK registration events into the core model. The event is matched by its constant name
 * through valueOf, which throws IllegalArgumentException if RegistrationEvent has no constant of
 * that name. The packed result is split by toSDKGenericResult, which SIPRegistrationStateMapper
 * also uses.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SDKGenericResult
import us.dorvobex.core.models.sip.SDKRegistrationEvent
import us.dorvobex.core.models.sip.SDKResult
import us.dorvobex.core.models.sip.SIPResult
import us.dorvobex.sdk.api.GenericResult

class SDKRegistrationEventMapper {

    fun map(value: us.dorvobex.sdk.receiver.event.SDKRegistrationEvent): SDKRegistrationEvent {
        return SDKRegistrationEvent(
            event = RegistrationEvent.valueOf(value.event.name),
            index = value.index,
            result = value.genericResult.toSDKGenericResult(),
            isSecure = value.isSecure
        )
    }
}

/**
 * Splits the packed SDK result (category in the top byte, code in the low 24 bits) into the core
 * result model.
 */
internal fun GenericResult.toSDKGenericResult(): SDKGenericResult {
    val packed = genericResult
    // The category is masked but not shifted. For example, 0x01000005 gives category 0x01000000
    // and rawResponse 5. A top byte of 0x80 or more makes the category negative.
    return SDKGenericResult(
        response = packed,
        category = packed and 0xff000000.toInt(),
        rawResponse = packed and 0x00ffffff,
        sdkResult = sdkResult?.let { SDKResult.find(it.result()) },
        sipResult = sipResult?.let { SIPResult.find(it.value()) }
    )
}
