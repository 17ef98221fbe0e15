/*
 * Holds the state of one call (handle, direction, number, destination user id, options and call
 * type) and flattens it into an Android Parcel so it can be passed between components.
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and the nested
 * CallOptions travels as its own Parcelable inside that stream.
 */
package ua.draverio.purplevrsnewdesign.model;

import android.os.Parcel;
import android.os.Parcelable;

import us.dorvobex.core.models.CallDirection;
import us.dorvobex.core.models.CallType;
import us.dorvobex.core.util.Logger;

public class CallInfo implements Parcelable {

    /**
     * Stays -1 unless setDestinationUserId is called, and that -1 is also what a parcel round trip
     * carries.
     */
    private long mDestinationUserId = -1;
    private int mCallHandle = -1;
    private CallDirection mCallDirection;
    private String mNumber;
    private CallOptions mCallOptions;
    /**
     * Starts as UNKNOWN so that writeToParcel has a constant name to write even when setCallType
     * is never called.
     */
    private CallType mCallType = CallType.UNKNOWN;;
    private boolean wasTransferred = false;

    public static final Creator<CallInfo> CREATOR = new Creator<CallInfo>() {
        @Override
        public CallInfo createFromParcel(Parcel in) {
            return new CallInfo(in);
        }

        @Override
        public CallInfo[] newArray(int size) {
            return new CallInfo[size];
        }
    };

    public CallInfo(int callHandle, CallDirection callDirection, String number) {
        mCallHandle = callHandle;
        mCallDirection = callDirection;
        mNumber = number;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, int, serialized direction, string,
     * nested CallOptions, then the type name. Changing one method without the other makes every
     * later field read from the wrong bytes.
     */
    protected CallInfo(Parcel in) {
        mDestinationUserId = in.readLong();
        mCallHandle = in.readInt();
        mCallDirection = (CallDirection) in.readSerializable();
        mNumber = in.readString();
        mCallOptions = in.readParcelable(CallOptions.class.getClassLoader());
        // The type travels as its enum constant name, and valueOf turns it back. If the name
        // matches no constant, for example after a constant is renamed, valueOf throws
        // IllegalArgumentException.
        mCallType = CallType.valueOf(in.readString());
    }

    public long getDestinationUserId() {
        return mDestinationUserId;
    }

    public void setDestinationUserId(long destinationUserId) {
        mDestinationUserId = destinationUserId;
    }

    public int getCallHandle() {
        return mCallHandle;
    }

    public void setCallHandle(int callHandle) {
        mCallHandle = callHandle;
    }

    public CallDirection getCallDirection() {
        return mCallDirection;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public CallOptions getCallOptions() {
        return mCallOptions;
    }

    public void setCallOptions(CallOptions callOptions) {
        mCallOptions = callOptions;
    }

    public CallType getCallType() {
        return mCallType;
    }

    public void setCallType(CallType callType) {
        // callType must be non-null, because name() is called for the log line before the field is
        // assigned.
        Logger.INSTANCE.i("CallInfo", "setCallType: " + callType.name());
        mCallType = callType;
    }

    public void setCallDirection(CallDirection callDirection) {
        mCallDirection = callDirection;
    }

    public boolean wasTransferred() {
        return wasTransferred;
    }

    public void setWasTransferred(boolean wasTransferred) {
        this.wasTransferred = wasTransferred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDestinationUserId);
        dest.writeInt(mCallHandle);
        dest.writeSerializable(mCallDirection);
        dest.writeString(mNumber);
        // Written with flags 0. A null CallOptions is written as a null marker, and readParcelable
        // in the constructor returns null for it.
        dest.writeParcelable(mCallOptions, 0);
        dest.writeString(mCallType.name());
    }

}
