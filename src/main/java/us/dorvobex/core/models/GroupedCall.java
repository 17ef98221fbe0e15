/*
 * Holds one grouped call-log entry: a caller name, how many calls were grouped, the most recent
 * Calls record and a text type. Every field is set and read through plain accessors, with no
 * checks or derived values.
 */
package us.dorvobex.core.models;

@Deprecated
public class GroupedCall {
    private String callerName;
    /**
     * The transient modifier keeps this field out of Java serialization and any serializer that
     * honors it, so after reading an instance back it is null until set again.
     */
    private transient String numberAndType;
    private int callAmount;
    private Calls latestCall;
    private String textType;

    public String getNumberAndType() {
        return numberAndType;
    }

    public void setNumberAndType(String numberAndType) {
        this.numberAndType = numberAndType;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public Calls getLatestCall() {
        return latestCall;
    }

    public void setLatestCall(Calls latestCall) {
        this.latestCall = latestCall;
    }

    public int getCallAmount() {
        return callAmount;
    }

    public void setCallAmount(int callAmount) {
        this.callAmount = callAmount;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }
}
