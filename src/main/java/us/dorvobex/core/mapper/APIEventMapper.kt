package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.sdk.receiver.event.SDKAPIEvent

class APIEventMapper {

    /**
     * An SDK event with an unknown code keeps a null event type.
     */
    fun map(value: SDKAPIEvent): APIEvent {
        return APIEvent(
            value.event?.let { APIEvent.APIEventType.find(it.value()) },
            value.param1,
            value.param2
        )
    }
}
