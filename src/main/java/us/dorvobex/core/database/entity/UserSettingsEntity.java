/*
 * A mutable holder in which most fields have a plain getter and setter, plus a parcel round trip.
 * writeToParcel emits every field except transferEnabled, and the protected Parcel constructor,
 * reached through CREATOR, reads them back one for one. Booleans travel as 1 or 0 ints, strings
 * may be null, and incomingAudio, videoOn and micOn start true rather than false. A few accessors
 * break the pattern: getVcoType combines two flags, setEncryptedProxy is overloaded onto two
 * different fields, and isTransferEnabled reads a field that never enters the parcel.
 */
package us.dorvobex.core.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user's settings row (table user_settings): the account settings sent by the server, and the
 * app's own per-user settings (call statistics, camera, microphone, do not disturb, counters, sort
 * and view choices). Fields are written to a parcel in declaration order.
 */
public class UserSettingsEntity implements Parcelable {
    /**
     * Written first and read first in the parcel, as a long; a new instance holds 0.
     */
    private long id;
    private long userId;
    private boolean allowTRSURD;
    private boolean announceVRS;
    private String answeringMachineGreeting;
    private boolean blockCallerID;
    private boolean cpniOptIn;
    /**
     * A plain int copied as is, unlike the booleans around it, which are folded to 1 or 0 in the
     * parcel.
     */
    private int callSurveyInterval;
    private boolean callSurveyOptIn;
    private String dob;
    private boolean dobNeeded;
    private String enterpriseName;
    private boolean hasNoSSN;
    private boolean hdEnabled;
    private boolean enterprise;
    /**
     * Public as well as behind isKiosk and setKiosk. A direct write and the setter change the same
     * field, and either way the value reaches the parcel.
     */
    public boolean kiosk;
    private boolean notifyCall;
    private boolean notifyEmail;
    private String notifyEmailAddress;
    private boolean notifyVideoEmail;
    private boolean oneLineVCO;
    private String pager;
    private String phoneHome;
    private String phoneWork;
    private String platformName;
    private boolean qualified;
    /**
     * Stored and parcelled as a full int, with no range applied here.
     */
    private int ron;
    private String registrationKey;
    private String smsTextNumber;
    private String ssn;
    private boolean ssnNeeded;
    private boolean selfCertNeeded;
    private boolean trsurdNeeded;
    private String tenDigitMask;
    private String tollFreeNumber;
    private boolean useDefaultGreeting;
    private boolean useFollowMe;
    private String vcoExt;
    private String vcoNumber;
    private boolean vcoUser;
    private String viLanguage;
    private String vmEmailAddress;
    private String vpNameHome;
    private String vpNameWork;
    private boolean videoEmail;
    /**
     * Starts true on a new instance. The parcel constructor overwrites it with the written value,
     * so a parcelled false stays false.
     */
    private boolean incomingAudio = true;
    private boolean defaultMicState;
    /**
     * This text field and the boolean encrypted below share the setter name setEncryptedProxy; the
     * argument type decides which one changes.
     */
    private String encryptedProxy;
    private boolean encrypted;
    /**
     * Held as an int, not a boolean. Its getter returns the raw number, and the parcel keeps any
     * value, not just 0 and 1.
     */
    private int callStatsOn;
    /**
     * Like incomingAudio, videoOn and micOn start true on a new instance and are replaced when
     * read from a parcel.
     */
    private boolean videoOn = true;
    private boolean micOn = true;
    private boolean ringerVolumeOn;
    /**
     * Public like kiosk, so code can set it without going through setDoNotDisturbOn; the accessor
     * pair reads and writes the same field.
     */
    public boolean doNotDisturbOn;
    private boolean autoAnswerSettingOn;
    private int emailChatLog;
    /**
     * These four counters are plain ints with no floor or ceiling here; each setter stores
     * whatever it is given.
     */
    private int unreadMessageCount;
    private int allMessageCount;
    private int unreadMissedCalls;
    private int allMissedCalls;
    private int contactsSortType;
    private String language;
    /**
     * Kept as a long and sent with writeLong, so the full 64-bit value survives parcelling.
     */
    private long callHistoryLastSync;
    private int videoMailViewType;
    /**
     * Both DND values are longs defaulting to 0. This class only stores them and computes nothing
     * from them.
     */
    private long startDndTime;
    private long dndTimeoutMinutes;
    private String pin;
    private String selfCert;

    /**
     * Leaves every field at its Java default (null, 0 or false) except the three initialized to
     * true.
     */
    public UserSettingsEntity() {
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel. A parcel carries no field names,
     * so each read must match the write at the same position. A new field has to be added at the
     * same spot in both methods, or every later field reads another field's data.
     */
    protected UserSettingsEntity(final Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        // Any non-zero int reads as true, so a written 1 comes back true and a 0 false.
        allowTRSURD = in.readInt() != 0;
        announceVRS = in.readInt() != 0;
        // readString returns null when null was written, so an unset greeting stays null after the
        // round trip.
        answeringMachineGreeting = in.readString();
        blockCallerID = in.readInt() != 0;
        cpniOptIn = in.readInt() != 0;
        callSurveyInterval = in.readInt();
        callSurveyOptIn = in.readInt() != 0;
        dob = in.readString();
        dobNeeded = in.readInt() != 0;
        enterpriseName = in.readString();
        hasNoSSN = in.readInt() != 0;
        hdEnabled = in.readInt() != 0;
        enterprise = in.readInt() != 0;
        kiosk = in.readInt() != 0;
        notifyCall = in.readInt() != 0;
        notifyEmail = in.readInt() != 0;
        notifyEmailAddress = in.readString();
        notifyVideoEmail = in.readInt() != 0;
        oneLineVCO = in.readInt() != 0;
        pager = in.readString();
        phoneHome = in.readString();
        phoneWork = in.readString();
        platformName = in.readString();
        qualified = in.readInt() != 0;
        // ron is read back as a full int, matching its writeInt.
        ron = in.readInt();
        registrationKey = in.readString();
        smsTextNumber = in.readString();
        ssn = in.readString();
        ssnNeeded = in.readInt() != 0;
        selfCertNeeded = in.readInt() != 0;
        trsurdNeeded = in.readInt() != 0;
        tenDigitMask = in.readString();
        tollFreeNumber = in.readString();
        useDefaultGreeting = in.readInt() != 0;
        useFollowMe = in.readInt() != 0;
        vcoExt = in.readString();
        vcoNumber = in.readString();
        vcoUser = in.readInt() != 0;
        viLanguage = in.readString();
        vmEmailAddress = in.readString();
        vpNameHome = in.readString();
        vpNameWork = in.readString();
        videoEmail = in.readInt() != 0;
        // Overwrites the initializer's true, so the copy matches the sender even when the sender
        // had turned this off.
        incomingAudio = in.readInt() != 0;
        defaultMicState = in.readInt() != 0;
        encryptedProxy = in.readString();
        encrypted = in.readInt() != 0;
        // A raw int read, so a value such as 2 comes back as 2 rather than being folded to true.
        callStatsOn = in.readInt();
        videoOn = in.readInt() != 0;
        micOn = in.readInt() != 0;
        ringerVolumeOn = in.readInt() != 0;
        doNotDisturbOn = in.readInt() != 0;
        autoAnswerSettingOn = in.readInt() != 0;
        emailChatLog = in.readInt();
        unreadMessageCount = in.readInt();
        allMessageCount = in.readInt();
        unreadMissedCalls = in.readInt();
        allMissedCalls = in.readInt();
        contactsSortType = in.readInt();
        language = in.readString();
        // Must be readLong to match writeLong. An int read here would shift videoMailViewType and
        // everything after it.
        callHistoryLastSync = in.readLong();
        videoMailViewType = in.readInt();
        startDndTime = in.readLong();
        dndTimeoutMinutes = in.readLong();
        pin = in.readString();
        // The last read, matching the last write; nothing else for this object follows it in the
        // parcel.
        selfCert = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    public boolean getAllowTRSURD() {
        return allowTRSURD;
    }

    public void setAllowTRSURD(final boolean allowTRSURD) {
        this.allowTRSURD = allowTRSURD;
    }

    public boolean getAnnounceVRS() {
        return announceVRS;
    }

    public void setAnnounceVRS(final boolean announceVRS) {
        this.announceVRS = announceVRS;
    }

    public String getAnsweringMachineGreeting() {
        return answeringMachineGreeting;
    }

    public void setAnsweringMachineGreeting(final String answeringMachineGreeting) {
        this.answeringMachineGreeting = answeringMachineGreeting;
    }

    public boolean getBlockCallerID() {
        return blockCallerID;
    }

    public void setBlockCallerID(final boolean blockCallerID) {
        this.blockCallerID = blockCallerID;
    }

    public boolean getCpniOptIn() {
        return cpniOptIn;
    }

    public void setCpniOptIn(final boolean cpniOptIn) {
        this.cpniOptIn = cpniOptIn;
    }

    public int getCallSurveyInterval() {
        return callSurveyInterval;
    }

    public void setCallSurveyInterval(final int callSurveyInterval) {
        this.callSurveyInterval = callSurveyInterval;
    }

    public boolean getCallSurveyOptIn() {
        return callSurveyOptIn;
    }

    public void setCallSurveyOptIn(final boolean callSurveyOptIn) {
        this.callSurveyOptIn = callSurveyOptIn;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(final String dob) {
        this.dob = dob;
    }

    public boolean getDobNeeded() {
        return dobNeeded;
    }

    public void setDobNeeded(final boolean dobNeeded) {
        this.dobNeeded = dobNeeded;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(final String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public boolean getHasNoSSN() {
        return hasNoSSN;
    }

    public void setHasNoSSN(final boolean hasNoSSN) {
        this.hasNoSSN = hasNoSSN;
    }

    public boolean getHdEnabled() {
        return hdEnabled;
    }

    public void setHdEnabled(final boolean hdEnabled) {
        this.hdEnabled = hdEnabled;
    }

    /**
     * Uses the is- form while most boolean getters here use get-; both kinds only return the
     * field.
     */
    public boolean isEnterprise() {
        return enterprise;
    }

    public void setEnterprise(final boolean enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * Reads the same public field that code may also assign directly.
     */
    public boolean isKiosk() {
        return kiosk;
    }

    public void setKiosk(final boolean kiosk) {
        this.kiosk = kiosk;
    }

    public boolean getNotifyCall() {
        return notifyCall;
    }

    public void setNotifyCall(final boolean notifyCall) {
        this.notifyCall = notifyCall;
    }

    public boolean getNotifyEmail() {
        return notifyEmail;
    }

    public void setNotifyEmail(final boolean notifyEmail) {
        this.notifyEmail = notifyEmail;
    }

    public String getNotifyEmailAddress() {
        return notifyEmailAddress;
    }

    public void setNotifyEmailAddress(final String notifyEmailAddress) {
        this.notifyEmailAddress = notifyEmailAddress;
    }

    public boolean getNotifyVideoEmail() {
        return notifyVideoEmail;
    }

    public void setNotifyVideoEmail(final boolean notifyVideoEmail) {
        this.notifyVideoEmail = notifyVideoEmail;
    }

    public boolean getOneLineVCO() {
        return oneLineVCO;
    }

    public void setOneLineVCO(final boolean oneLineVCO) {
        this.oneLineVCO = oneLineVCO;
    }

    public String getPager() {
        return pager;
    }

    public void setPager(final String pager) {
        this.pager = pager;
    }

    public String getPhoneHome() {
        return phoneHome;
    }

    public void setPhoneHome(final String phoneHome) {
        this.phoneHome = phoneHome;
    }

    public String getPhoneWork() {
        return phoneWork;
    }

    public void setPhoneWork(final String phoneWork) {
        this.phoneWork = phoneWork;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(final String platformName) {
        this.platformName = platformName;
    }

    public boolean getQualified() {
        return qualified;
    }

    public void setQualified(final boolean qualified) {
        this.qualified = qualified;
    }

    /**
     * Returns the stored int unchanged: 0 on a new instance.
     */
    public int getRon() {
        return ron;
    }

    public void setRon(final int ron) {
        this.ron = ron;
    }

    public String getRegistrationKey() {
        return registrationKey;
    }

    public void setRegistrationKey(final String registrationKey) {
        this.registrationKey = registrationKey;
    }

    public String getSmsTextNumber() {
        return smsTextNumber;
    }

    public void setSmsTextNumber(final String smsTextNumber) {
        this.smsTextNumber = smsTextNumber;
    }

    /**
     * Null on a new instance and after unparcelling a null; callers must allow for that.
     */
    public String getSsn() {
        return ssn;
    }

    public void setSsn(final String ssn) {
        this.ssn = ssn;
    }

    public boolean getSsnNeeded() {
        return ssnNeeded;
    }

    public void setSsnNeeded(final boolean ssnNeeded) {
        this.ssnNeeded = ssnNeeded;
    }

    /**
     * A boolean flag kept apart from the selfCert text; setting one never changes the other.
     */
    public boolean getSelfCertNeeded() {
        return selfCertNeeded;
    }

    public void setSelfCertNeeded(final boolean selfCertNeeded) {
        this.selfCertNeeded = selfCertNeeded;
    }

    public boolean getTrsurdNeeded() {
        return trsurdNeeded;
    }

    public void setTrsurdNeeded(final boolean trsurdNeeded) {
        this.trsurdNeeded = trsurdNeeded;
    }

    public String getTenDigitMask() {
        return tenDigitMask;
    }

    public void setTenDigitMask(final String tenDigitMask) {
        this.tenDigitMask = tenDigitMask;
    }

    public String getTollFreeNumber() {
        return tollFreeNumber;
    }

    public void setTollFreeNumber(final String tollFreeNumber) {
        this.tollFreeNumber = tollFreeNumber;
    }

    public boolean getUseDefaultGreeting() {
        return useDefaultGreeting;
    }

    public void setUseDefaultGreeting(final boolean useDefaultGreeting) {
        this.useDefaultGreeting = useDefaultGreeting;
    }

    public boolean getUseFollowMe() {
        return useFollowMe;
    }

    public void setUseFollowMe(final boolean useFollowMe) {
        this.useFollowMe = useFollowMe;
    }

    public String getVcoExt() {
        return vcoExt;
    }

    public void setVcoExt(final String vcoExt) {
        this.vcoExt = vcoExt;
    }

    public String getVcoNumber() {
        return vcoNumber;
    }

    public void setVcoNumber(final String vcoNumber) {
        this.vcoNumber = vcoNumber;
    }

    public boolean getVcoUser() {
        return vcoUser;
    }

    public void setVcoUser(final boolean vcoUser) {
        this.vcoUser = vcoUser;
    }

    // Read by the main screen; nothing the service sends fills it yet, so it stays false.
    private boolean transferEnabled;

    /**
     * There is no setter, and the field is left out of writeToParcel and the parcel constructor,
     * so no value can be carried across a parcel.
     */
    public boolean isTransferEnabled() {
        return transferEnabled;
    }

    // 2 = VCO number, 1 = one-line VCO, 0 = none (the types the VCO settings write as these flags).
    public int getVcoType() {
        // vcoUser is checked first, so with both flags true the result is 2. vcoUser false and
        // oneLineVCO true gives 1, and both false gives 0.
        return vcoUser ? 2 : oneLineVCO ? 1 : 0;
    }

    public String getViLanguage() {
        return viLanguage;
    }

    public void setViLanguage(final String viLanguage) {
        this.viLanguage = viLanguage;
    }

    public String getVmEmailAddress() {
        return vmEmailAddress;
    }

    public void setVmEmailAddress(final String vmEmailAddress) {
        this.vmEmailAddress = vmEmailAddress;
    }

    public String getVpNameHome() {
        return vpNameHome;
    }

    public void setVpNameHome(final String vpNameHome) {
        this.vpNameHome = vpNameHome;
    }

    public String getVpNameWork() {
        return vpNameWork;
    }

    public void setVpNameWork(final String vpNameWork) {
        this.vpNameWork = vpNameWork;
    }

    public boolean getVideoEmail() {
        return videoEmail;
    }

    public void setVideoEmail(final boolean videoEmail) {
        this.videoEmail = videoEmail;
    }

    public boolean getIncomingAudio() {
        return incomingAudio;
    }

    public void setIncomingAudio(final boolean incomingAudio) {
        this.incomingAudio = incomingAudio;
    }

    public boolean getDefaultMicState() {
        return defaultMicState;
    }

    public void setDefaultMicState(final boolean defaultMicState) {
        this.defaultMicState = defaultMicState;
    }

    /**
     * Returns the String field; the boolean with the same theme comes from isEncryptedProxy.
     */
    public String getEncryptedProxy() {
        return encryptedProxy;
    }

    /**
     * This overload is chosen for a String argument, including a null literal, because a primitive
     * boolean cannot be null. It sets only encryptedProxy.
     */
    public void setEncryptedProxy(final String encryptedProxy) {
        this.encryptedProxy = encryptedProxy;
    }

    /**
     * Returns the boolean encrypted field, not a test of the proxy text. A null or empty
     * encryptedProxy leaves the result as it was.
     */
    public boolean isEncryptedProxy() {
        return encrypted;
    }

    /**
     * Boolean overload: it sets encrypted and leaves the encryptedProxy text unchanged.
     */
    public void setEncryptedProxy(final boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Despite the is- prefix, this returns the stored int, so callers compare the number
     * themselves. Negative values set through setCallStatsOn come back as is.
     */
    public int isCallStatsOn() {
        return callStatsOn;
    }

    public void setCallStatsOn(final int callStatsOn) {
        this.callStatsOn = callStatsOn;
    }

    /**
     * isVideoOn and getVideoOn both read videoOn, so either name shows a setVideoOn call at once.
     * Both are true on a new instance.
     */
    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean getVideoOn() {
        return videoOn;
    }

    public void setVideoOn(final boolean videoOn) {
        this.videoOn = videoOn;
    }

    /**
     * isMicOn and getMicOn are two names for the same field, true until set otherwise.
     */
    public boolean isMicOn() {
        return micOn;
    }

    public boolean getMicOn() {
        return micOn;
    }

    public void setMicOn(final boolean micOn) {
        this.micOn = micOn;
    }

    public boolean isRingerVolumeOn() {
        return ringerVolumeOn;
    }

    public void setRingerVolumeOn(final boolean ringerVolumeOn) {
        this.ringerVolumeOn = ringerVolumeOn;
    }

    /**
     * Reads the same field as the public doNotDisturbOn, so a direct assignment shows up here too.
     */
    public boolean isDoNotDisturbOn() {
        return doNotDisturbOn;
    }

    public void setDoNotDisturbOn(final boolean doNotDisturbOn) {
        this.doNotDisturbOn = doNotDisturbOn;
    }

    public boolean isAutoAnswerSettingOn() {
        return autoAnswerSettingOn;
    }

    public void setAutoAnswerSettingOn(final boolean autoAnswerSettingOn) {
        this.autoAnswerSettingOn = autoAnswerSettingOn;
    }

    public int getEmailChatLog() {
        return emailChatLog;
    }

    public void setEmailChatLog(final int emailChatLog) {
        this.emailChatLog = emailChatLog;
    }

    /**
     * A new instance gives 0. Nothing here ties this count to allMessageCount, so the two can be
     * set independently.
     */
    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(final int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public int getAllMessageCount() {
        return allMessageCount;
    }

    public void setAllMessageCount(final int allMessageCount) {
        this.allMessageCount = allMessageCount;
    }

    /**
     * Like the message counts, the missed-call counts are independent ints starting at 0.
     */
    public int getUnreadMissedCalls() {
        return unreadMissedCalls;
    }

    public void setUnreadMissedCalls(final int unreadMissedCalls) {
        this.unreadMissedCalls = unreadMissedCalls;
    }

    public int getAllMissedCalls() {
        return allMissedCalls;
    }

    public void setAllMissedCalls(final int allMissedCalls) {
        this.allMissedCalls = allMissedCalls;
    }

    public int getContactsSortType() {
        return contactsSortType;
    }

    public void setContactsSortType(final int contactsSortType) {
        this.contactsSortType = contactsSortType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    /**
     * 0 on a new instance; the long is returned whole.
     */
    public long getCallHistoryLastSync() {
        return callHistoryLastSync;
    }

    public void setCallHistoryLastSync(final long callHistoryLastSync) {
        this.callHistoryLastSync = callHistoryLastSync;
    }

    public int getVideoMailViewType() {
        return videoMailViewType;
    }

    public void setVideoMailViewType(final int videoMailViewType) {
        this.videoMailViewType = videoMailViewType;
    }

    /**
     * Returns the stored long with no conversion; 0 until set.
     */
    public long getStartDndTime() {
        return startDndTime;
    }

    public void setStartDndTime(final long startDndTime) {
        this.startDndTime = startDndTime;
    }

    /**
     * The stored long, returned as is; no unit conversion or link to startDndTime happens here.
     */
    public long getDndTimeoutMinutes() {
        return dndTimeoutMinutes;
    }

    public void setDndTimeoutMinutes(final long dndTimeoutMinutes) {
        this.dndTimeoutMinutes = dndTimeoutMinutes;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(final String pin) {
        this.pin = pin;
    }

    /**
     * Null until set, or after unparcelling a null; this is the last field in the parcel.
     */
    public String getSelfCert() {
        return selfCert;
    }

    public void setSelfCert(final String selfCert) {
        this.selfCert = selfCert;
    }

    /**
     * Returning 0 tells the parcel framework the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as 1 or 0, while ints, longs and strings go out unchanged. This sequence is
     * the read sequence of the parcel constructor, so any mismatch feeds one field's bytes into
     * another.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeInt(allowTRSURD ? 1 : 0);
        dest.writeInt(announceVRS ? 1 : 0);
        dest.writeString(answeringMachineGreeting);
        dest.writeInt(blockCallerID ? 1 : 0);
        dest.writeInt(cpniOptIn ? 1 : 0);
        dest.writeInt(callSurveyInterval);
        dest.writeInt(callSurveyOptIn ? 1 : 0);
        dest.writeString(dob);
        dest.writeInt(dobNeeded ? 1 : 0);
        dest.writeString(enterpriseName);
        dest.writeInt(hasNoSSN ? 1 : 0);
        dest.writeInt(hdEnabled ? 1 : 0);
        dest.writeInt(enterprise ? 1 : 0);
        // Written from the field itself, so a value assigned directly on the public kiosk field is
        // included.
        dest.writeInt(kiosk ? 1 : 0);
        dest.writeInt(notifyCall ? 1 : 0);
        dest.writeInt(notifyEmail ? 1 : 0);
        dest.writeString(notifyEmailAddress);
        dest.writeInt(notifyVideoEmail ? 1 : 0);
        dest.writeInt(oneLineVCO ? 1 : 0);
        dest.writeString(pager);
        dest.writeString(phoneHome);
        dest.writeString(phoneWork);
        dest.writeString(platformName);
        dest.writeInt(qualified ? 1 : 0);
        dest.writeInt(ron);
        dest.writeString(registrationKey);
        dest.writeString(smsTextNumber);
        dest.writeString(ssn);
        dest.writeInt(ssnNeeded ? 1 : 0);
        dest.writeInt(selfCertNeeded ? 1 : 0);
        dest.writeInt(trsurdNeeded ? 1 : 0);
        dest.writeString(tenDigitMask);
        dest.writeString(tollFreeNumber);
        dest.writeInt(useDefaultGreeting ? 1 : 0);
        dest.writeInt(useFollowMe ? 1 : 0);
        dest.writeString(vcoExt);
        dest.writeString(vcoNumber);
        dest.writeInt(vcoUser ? 1 : 0);
        dest.writeString(viLanguage);
        dest.writeString(vmEmailAddress);
        dest.writeString(vpNameHome);
        dest.writeString(vpNameWork);
        dest.writeInt(videoEmail ? 1 : 0);
        // A field that defaults to true is written like any other boolean: with no setter call it
        // goes out as 1.
        dest.writeInt(incomingAudio ? 1 : 0);
        dest.writeInt(defaultMicState ? 1 : 0);
        dest.writeString(encryptedProxy);
        dest.writeInt(encrypted ? 1 : 0);
        // Written as the full int, not folded to 1 or 0.
        dest.writeInt(callStatsOn);
        dest.writeInt(videoOn ? 1 : 0);
        dest.writeInt(micOn ? 1 : 0);
        dest.writeInt(ringerVolumeOn ? 1 : 0);
        dest.writeInt(doNotDisturbOn ? 1 : 0);
        dest.writeInt(autoAnswerSettingOn ? 1 : 0);
        dest.writeInt(emailChatLog);
        dest.writeInt(unreadMessageCount);
        dest.writeInt(allMessageCount);
        dest.writeInt(unreadMissedCalls);
        dest.writeInt(allMissedCalls);
        dest.writeInt(contactsSortType);
        dest.writeString(language);
        dest.writeLong(callHistoryLastSync);
        dest.writeInt(videoMailViewType);
        dest.writeLong(startDndTime);
        dest.writeLong(dndTimeoutMinutes);
        dest.writeString(pin);
        // The last write, matching the parcel constructor's last read.
        dest.writeString(selfCert);
    }

    /**
     * Android finds this public static field by name to rebuild instances, for example from an
     * Intent extra. It hands each parcel to the protected constructor.
     */
    public static final Creator<UserSettingsEntity> CREATOR = new Creator<UserSettingsEntity>() {
        @Override
        public UserSettingsEntity createFromParcel(final Parcel in) {
            return new UserSettingsEntity(in);
        }

        @Override
        public UserSettingsEntity[] newArray(final int size) {
            // Returns an array of the requested size filled with nulls, for the framework to fill
            // in.
            return new UserSettingsEntity[size];
        }
    };
}
