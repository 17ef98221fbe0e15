package us.dorvobex.sdk.api;

/**
 * Call type flags, ORed together for makeCall, makeCallWithParams and acceptCall
 * (e.g. 7 = Audio|Video|Text).
 */
public class CallType {
    public static final int Audio = 0x01;
    public static final int Video = 0x02;
    public static final int Text = 0x04;
    public static final int Data = 0x08;

    /**
     * Return a string representation of the call type flags, e.g. "7:Audio|Video|Text".
     */
    public static String interpret(final int callType) {
        return us.dorvobex.sdk.util.Text.interpretFlags(callType, CallType.class, null);
    }
}
