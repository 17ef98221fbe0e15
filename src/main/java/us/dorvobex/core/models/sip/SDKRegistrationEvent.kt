/*
 * Holds one registration event for an account slot, defaulting to removed, not secure and a failed
 * result with -1 codes; genericResult and rawResult read the mutable result, so reassigning it
 * changes both.
 */
package us.dorvobex.core.models.sip

data class SDKRegistrationEvent (
        var event: RegistrationEvent = RegistrationEvent.RegistrationRemoved,
        var index: Int = -1,
        var result: SDKGenericResult = SDKGenericResult(
                response = -1,
                category = -1,
                rawResponse = -1,
                sdkResult = SDKResult.NOTOK,
                sipResult = SIPResult.SIP_400_BadRequest
        ),
        var isSecure: Boolean = false
){
    val genericResult: SDKGenericResult
            get() = result

    val rawResult: Int
            get() = result.rawResponse

    override fun toString(): String {
        return "[index: $index event: $event"
    }

    companion object {
        /**
         * JvmStatic lets Java callers get the all-defaults event without going through Companion.
         */
        @JvmStatic
        fun defaultEvent(): SDKRegistrationEvent = SDKRegistrationEvent()
    }
}
