/*
 * Carries one real-time text event as a java.util.EventObject tied to its source: a kind from
 * EventType plus optional text. produceEncoded turns the event into the characters to send. Plain
 * text goes out as-is, several kinds become a single control or Unicode character, and APPEXT,
 * ESCAPE and GRAPHIC become their text framed by control characters. toString gives a readable
 * form for logs and prints control payloads as hex.
 */
package us.dorvobex.sdk.util.t140.event;

import java.util.EventObject;

public class T140Event extends EventObject {
    private EventType mEvent;
    private String mText;

    public T140Event(Object source, EventType event) {
        this(source, event, null);
    }

    public T140Event(Object source, EventType event, String text) {
        super(source);
        this.mEvent = event;
        this.mText = text;
    }

    /**
     * Returns null rather than an empty string when nothing was appended, which happens for TEXT,
     * APPEXT, ESCAPE and GRAPHIC when mText is null or empty. BACK, ALERT, MISSING_PACKET, NEWLINE
     * and SYNC ignore mText and always give exactly one character.
     */
    public String produceEncoded() {
        StringBuffer encoded = new StringBuffer();
        switch (mEvent) {
            case TEXT:
                if(mText != null && mText.length()>0) {
                    encoded.append(mText);
                }
                break;
            case BACK:
                encoded.append((char)0x8); // <BS>
                break;
            case ALERT:
                encoded.append((char)0x7); // BEL
                break;
            case APPEXT:
                if(mText != null && mText.length()>0) {
                    encoded.append((char)0x98); // SOS
                    encoded.append(mText); // APPEXT
                    encoded.append((char)0x9C); // ST
                }
                break;
            case ESCAPE:
                if(mText != null && mText.length()>0) {
                    encoded.append((char)0x1B); // ESC
                    encoded.append(mText);
                }
                break;
            // GRAPHIC wraps the text between CSI and a closing 'm', so text "1" encodes to the
            // three characters 0x9B, '1', 'm'.
            case GRAPHIC:
                if(mText != null && mText.length()>0) {
                    encoded.append((char)0x9B); // CSI
                    encoded.append(mText);
                    encoded.append('m');
                }
                break;
            case MISSING_PACKET:
                encoded.append((char)0xFFFD); // REPLACEMENT CHARACTER
                break;
            case NEWLINE:
                encoded.append((char)0x2028); // LINE SEPARATOR
                break;
            case SYNC:
                encoded.append((char)0xFEFF); // ZERO WIDTH NO-BREAK SPACE
                break;
        }

        if(encoded.length()>0) {
            return encoded.toString();
        } else {
            return null;
        }
    }

    public EventType getEvent() {
        return mEvent;
    }

    public String getText() {
        return mText;
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("T140Event(");
        s.append(mEvent.toString());

        switch(mEvent) {
            case TEXT:
                if(mText != null && mText.length()>0) {
                    s.append(", '");
                    s.append(mText);
                    s.append("'");
                }
                break;
            case APPEXT:
            case ESCAPE:
            // Payloads of these kinds can carry control characters, so each char is printed as
            // lowercase hex with single spaces between and none after the last; ESCAPE with text
            // "[A" prints T140Event(ESCAPE, 5b 41).
            case GRAPHIC:
                if(mText != null && mText.length()>0) {
                    s.append(", ");
                    for(int i=0;i<mText.length();i++) {
                        s.append(Integer.toHexString(mText.charAt(i)));
                        if(i < mText.length() - 1) {
                            s.append(" ");
                        }
                    }
                }
                break;
        }
        s.append(")");

        return s.toString();
    }

    public enum EventType {
        TEXT,
        BACK,
        NEWLINE,
        ALERT,
        GRAPHIC,
        APPEXT,
        SYNC,
        ESCAPE,
        MISSING_PACKET,
    }
}
