/*
 * Holds a signed-in user's identity, credentials, message and missed-call counts and device
 * settings, and passes them between Android components as a Parcelable. An instance starts empty,
 * from a VRSUser's identity fields, or from a Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and types, since a Parcel carries no field names.
 * Equality and hashing use only the GUID, so two instances with different settings still count as
 * the same user.
 */
package us.dorvobex.core.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import us.dorvobex.core.network.model.VRSUser;

@Deprecated
public class StoredVRSUser implements android.os.Parcelable {

    /**
     * Android calls createFromParcel to rebuild a user from a Parcel and newArray to size typed
     * arrays when unparceling lists.
     */
    public static final Parcelable.Creator<StoredVRSUser> CREATOR = new Parcelable.Creator<StoredVRSUser>() {
        @Override
        public StoredVRSUser createFromParcel(Parcel source) {
            return new StoredVRSUser(source);
        }

        @Override
        public StoredVRSUser[] newArray(int size) {
            return new StoredVRSUser[size];
        }
    };
    private String GUID;
    private String Username;
    private String Password;
    private String avatarBase64;
    private String firstName;
    private String lastName;
    private String PIN;
    private int unreadMessageCount;
    private int allMessageCount;
    private int allMissedCalls;
    private int unreadMissedCalls;
    private int timeZonePosition;
    private int chatLogPosition;
    private int sortContactsBy;
    /**
     * Starts at 0 for the no-argument and VRSUser constructors; the Parcel constructor overwrites
     * it.
     */
    private int screenSaverPeriod = 0;
    private String screenSaveName;
    /**
     * isMic, isVideo and isRingerVolume start true and the other four flags start false, unless a
     * Parcel overwrites them.
     */
    private boolean isCallStats, isAutoAnswerSetting, isAnnounceRelay, isMic = true, isVideo = true, isRingerVolume = true, doNotDisturb;
    /**
     * Transient and not written to the Parcel, so a user rebuilt from a Parcel has a null bitmap;
     * avatarBase64 does travel in the Parcel.
     */
    private transient Bitmap mAvatarBitmap;

    public StoredVRSUser() {
    }

    /**
     * Copies only GUID, username, password, first name and last name; the PIN, counts, positions
     * and flags keep their field defaults.
     */
    public StoredVRSUser(VRSUser vrsUser) {

        this.GUID = vrsUser.getGuid();
        this.Username = vrsUser.getUsername();
        this.Password = vrsUser.getPassword();
        this.firstName = vrsUser.getFirstName();
        this.lastName = vrsUser.getLastName();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order; adding a field means inserting the read and the write at the same position in both
     * methods. Booleans arrive as bytes, with any non-zero byte read as true.
     */
    protected StoredVRSUser(Parcel in) {
        this.GUID = in.readString();
        this.Username = in.readString();
        this.Password = in.readString();
        this.PIN = in.readString();
        this.avatarBase64 = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.unreadMessageCount = in.readInt();
        this.allMessageCount = in.readInt();
        this.isAutoAnswerSetting = in.readByte() != 0;
        this.isCallStats = in.readByte() != 0;
        this.timeZonePosition = in.readInt();
        this.chatLogPosition = in.readInt();
        this.sortContactsBy = in.readInt();
        this.screenSaverPeriod = in.readInt();
        this.screenSaveName = in.readString();
        this.isAnnounceRelay = in.readByte() != 0;
        this.isMic = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.isRingerVolume = in.readByte() != 0;
        this.doNotDisturb = in.readByte() != 0;
        this.allMissedCalls = in.readInt();
        this.unreadMissedCalls = in.readInt();
    }

    public Bitmap getmAvatarBitmap() {
        return mAvatarBitmap;
    }

    public void setmAvatarBitmap(Bitmap mAvatarBitmap) {
        this.mAvatarBitmap = mAvatarBitmap;
    }

    public boolean isRingerVolume() {
        return isRingerVolume;
    }

    public void setRingerVolume(boolean ringerVolume) {
        isRingerVolume = ringerVolume;
    }

    public boolean isDoNotDisturb() {
        return doNotDisturb;
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public boolean isAutoAnswerSetting() {
        return isAutoAnswerSetting;
    }

    public void setAutoAnswerSetting(boolean autoAnswerSetting) {
        isAutoAnswerSetting = autoAnswerSetting;
    }

    public boolean isCallStats() {
        return isCallStats;
    }

    public void setCallStats(boolean callStats) {
        isCallStats = callStats;
    }

    public String getPIN() {
        return PIN;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getAvatarBase64() {
        return avatarBase64;
    }

    public void setAvatarBase64(String avatarBase64) {
        this.avatarBase64 = avatarBase64;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public int getAllMessageCount() {
        return allMessageCount;
    }

    public void setAllMessageCount(int allMessageCount) {
        this.allMessageCount = allMessageCount;
    }

    public int getTimeZonePosition() {
        return timeZonePosition;
    }

    public void setTimeZonePosition(int timeZonePosition) {
        this.timeZonePosition = timeZonePosition;
    }

    public int getChatLogPosition() {
        return chatLogPosition;
    }

    public void setChatLogPosition(int chatLogPosition) {
        this.chatLogPosition = chatLogPosition;
    }

    public int getSortContactsBy() {
        return sortContactsBy;
    }

    public void setSortContactsBy(int sortContactsBy) {
        this.sortContactsBy = sortContactsBy;
    }

    public int getScreenSaverPeriod() {
        return screenSaverPeriod;
    }

    public void setScreenSaverPeriod(int screenSaverPeriod) {
        this.screenSaverPeriod = screenSaverPeriod;
    }

    public String getScreenSaveName() {
        return screenSaveName;
    }

    public void setScreenSaveName(String screenSaveName) {
        this.screenSaveName = screenSaveName;
    }

    public boolean isAnnounceRelay() {
        return isAnnounceRelay;
    }

    public void setAnnounceRelay(boolean announceRelay) {
        isAnnounceRelay = announceRelay;
    }

    public boolean isMic() {
        return isMic;
    }

    public void setMic(boolean mic) {
        isMic = mic;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getAllMissedCalls() {
        return allMissedCalls;
    }

    public void setAllMissedCalls(int allMissedCalls) {
        this.allMissedCalls = allMissedCalls;
    }

    public int getUnreadMissedCalls() {
        return unreadMissedCalls;
    }

    public void setUnreadMissedCalls(int unreadMissedCalls) {
        this.unreadMissedCalls = unreadMissedCalls;
    }

    /**
     * Two stored users are equal when their GUIDs are equal, where two null GUIDs count as equal.
     * hashCode is derived from the GUID, so equal users hash the same in a HashMap or HashSet.
     */
    @Override
    public boolean equals(Object object) {
        // Any other type, including null, falls back to Object's identity check, which cannot
        // match since the argument is not this instance.
        if (object instanceof StoredVRSUser)
            return TextUtils.equals(((StoredVRSUser) object).getGUID(), getGUID());
        else
            return super.equals(object);
    }

    /**
     * Uses the same GUID as equals, so two users that are equal hash alike; a null GUID hashes to
     * 0.
     */
    @Override
    public int hashCode() {
        return GUID == null ? 0 : GUID.hashCode();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below must match the read order in the Parcel constructor field for
        // field.
        dest.writeString(this.GUID);
        dest.writeString(this.Username);
        dest.writeString(this.Password);
        dest.writeString(this.PIN);
        dest.writeString(this.avatarBase64);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.unreadMessageCount);
        dest.writeInt(this.allMessageCount);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isAutoAnswerSetting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCallStats ? (byte) 1 : (byte) 0);
        dest.writeInt(this.timeZonePosition);
        dest.writeInt(this.chatLogPosition);
        dest.writeInt(this.sortContactsBy);
        dest.writeInt(this.screenSaverPeriod);
        dest.writeString(this.screenSaveName);
        dest.writeByte(this.isAnnounceRelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRingerVolume ? (byte) 1 : (byte) 0);
        dest.writeByte(this.doNotDisturb ? (byte) 1 : (byte) 0);
        dest.writeInt(this.allMissedCalls);
        dest.writeInt(this.unreadMissedCalls);
    }
}
