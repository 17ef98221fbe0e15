package us.dorvobex.core.models.sip

// Define the various events for top ioT140
/**
 * A [ChatEvent] is an event derived from the contents of an T.140 user data block.
 */
class ChatEvent {
    val event: EventType
    val text: String?

    /**
     * Creates a new [ChatEvent] from the specified event type and character data.
     * @param   event   one of the defined event values.
     * @param   text   the associated character data.  Since T.140 delimits multibyte
     * sequences and escaped characters already, we already have valid Java utf-16 strings available.
     */
    constructor(event: EventType, text: String?) {
        this.event = event
        this.text = text
    }

    enum class EventType {
        TEXT,  // Plain T.140 text
        BACK,  // Backspace
        NEWLINE,  // '\n'
        ALERT,
        GRAPHIC,  // This event includes the (possibly multibyte utf0-16) character specified in graphic-escaped field
        APPEXT,
        SYNC,
        ESCAPE,
        MISSING_PACKET
    }

    /**
     * Renders for logging as "T140Event(TYPE[, detail])"; other event types print only their name.
     */
    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("T140Event(")
        buffer.append(event.toString())
        when (event) {
            EventType.TEXT -> {
                // Empty text is omitted so a bare "T140Event(TEXT)" marks an event with no
                // characters.
                if (text != null && text.isNotEmpty()) {
                    buffer.append(", '")
                    buffer.append(text)
                    buffer.append("'")
                }
            }
            EventType.GRAPHIC, EventType.APPEXT, EventType.ESCAPE -> if (text != null && text.isNotEmpty()) {
                buffer.append(", ")
                var i = 0
                while (i < text.length) {
                    buffer.append(Integer.toHexString(text[i].code))
                    // A space goes only between units, never after the last one.
                    if (i < text.length - 1) {
                        buffer.append(" ")
                    }
                    i++
                }
            }
            else -> {}
        }
        buffer.append(")")
        return buffer.toString()
    }
}
