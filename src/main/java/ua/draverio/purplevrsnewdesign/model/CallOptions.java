/*
 * Groups the optional settings attached to a call and carries them through an Android Parcel: a VI
 * language string, a VCO number, extension and type, free-text special instructions and an
 * announce-relay flag. CallInfo embeds it as a nested Parcelable, so its stream sits inside the
 * CallInfo stream.
 */
package ua.draverio.purplevrsnewdesign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallOptions implements Parcelable {

    private String VILanguage;
    private String VCONumber;
    private String VCOExt;
    /**
     * Defaults to 0 when no type is set, and 0 is then also what survives a parcel round trip.
     */
    private int VCOType = 0;
    private String SpecialInstructions;
    private boolean isAnnounceRelay;

    public static final Creator<CallOptions> CREATOR = new Creator<CallOptions>() {
        @Override
        public CallOptions createFromParcel(Parcel in) {
            return new CallOptions(in);
        }

        @Override
        public CallOptions[] newArray(int size) {
            return new CallOptions[size];
        }
    };

    public CallOptions() {
    }

    /**
     * Parcel stores values by position, not by name, so this read order must match writeToParcel
     * field for field. One extra or missing read shifts everything after it.
     */
    protected CallOptions(Parcel in) {
        VILanguage = in.readString();
        VCONumber = in.readString();
        VCOExt = in.readString();
        VCOType = in.readInt();
        SpecialInstructions = in.readString();
        // The boolean travels as a single byte. Any nonzero byte reads back as true, and
        // writeToParcel only ever writes 1 or 0.
        isAnnounceRelay = in.readByte() != 0;
    }

    public void setVILanguage(String viLanguage) {
        VILanguage = viLanguage;
    }

    public String getVILanguage() {
        return VILanguage;
    }

    public String getVCONumber() {
        return VCONumber;
    }

    public void setVCONumber(String vcoNumber) {
        VCONumber = vcoNumber;
    }

    public String getVCOExt() {
        return VCOExt;
    }

    public void setVCOExt(String VCOExt) {
        this.VCOExt = VCOExt;
    }

    public String getSpecialInstructions() {
        return SpecialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        SpecialInstructions = specialInstructions;
    }

    public boolean isAnnounceRelay() {
        return isAnnounceRelay;
    }

    public void setAnnounceRelay(boolean isAnnounceRelay) {
        this.isAnnounceRelay = isAnnounceRelay;
    }

    public int getVCOType() {
        return VCOType;
    }

    public void setVCOType(int VCOType) {
        this.VCOType = VCOType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(VILanguage);
        dest.writeString(VCONumber);
        dest.writeString(VCOExt);
        dest.writeInt(VCOType);
        dest.writeString(SpecialInstructions);
        dest.writeByte((byte) (isAnnounceRelay ? 1 : 0));
    }

}
