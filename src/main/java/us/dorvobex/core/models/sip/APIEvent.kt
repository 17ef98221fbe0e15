/*
 * Wraps a SIP API event as a typed kind plus two integer parameters. The secondary constructor
 * maps a raw event code to its enum entry through find, which yields null for unknown codes, so
 * event is nullable. Each entry's code is a shared base plus its listed offset.
 */
package us.dorvobex.core.models.sip

class APIEvent(val event: APIEventType?, val param1: Int, val param2: Int) {
    constructor(event: Int, param1: Int, param2: Int) : this(APIEventType.find(event), param1, param2)

    enum class APIEventType(value: Int) {
        CallRinging(0),
        CallConnected(1),
        CallDisconnected(2),
        AudioInChannelOpen(3),
        AudioInChannelClose(4),
        AudioOutChannelOpen(5),
        AudioOutChannelClose(6),
        VideoInChannelOpen(7),
        VideoInChannelClose(8),
        VideoOutChannelOpen(9),
        VideoOutChannelClose(10),
        DataInChannelOpen(11),
        DataInChannelClose(12),
        DataOutChannelOpen(13),
        DataOutChannelClose(14),
        CallWaiting(15),
        MessageWaiting(16),
        PropertyChanged(17),
        CategoryChanged(18),
        Dtmftone(19),
        CallProceeding(20),
        RegistrationRegisteredOk(21),
        RegistrationNotFound(22),
        RegistrationRegisterFail(23),
        RegistrationUnregistered(24),
        RegistrationRegisteredSecure(25),
        TransferStatus(26),
        TransferStatusFinal(27),
        VoicemailNotification(28),
        TextInChannelOpen(29),
        TextInChannelClose(30),
        TextOutChannelOpen(31),
        TextOutChannelClose(32),
        AsyncError(33),
        TextinDataAvail(34),
        RegistrationProgress(35),
        CallOnHoldStatus(36),
        NewTextMessage(37),
        CallReferInitiated(38),
        CallReferFailed(39);

        // Must stay declared before the init block, since enum properties initialize in
        // declaration order and the block reads this value.
        private val HAPI_EVT_BASE = 261888

        private val event: Int

        init {
            this.event = HAPI_EVT_BASE + value
        }


        fun value(): Int {
            return this.event
        }

        companion object {

            @JvmStatic
            fun find(evt: Int): APIEventType? {
                for (t: APIEventType in APIEventType.entries) {
                    // Stops early because entries are in ascending code order; a code below the
                    // base returns null at the first entry, and 261890 matches CallDisconnected
                    // (base plus 2).
                    if (t.value() > evt) break
                    if (t.value() == evt) return t
                }
                return null
            }
        }
    }

}
