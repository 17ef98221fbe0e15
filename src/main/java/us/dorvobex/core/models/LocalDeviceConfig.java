/*
 * Maps a device configuration JSON object onto fields through Gson's SerializedName keys and
 * exposes each through a getter and setter. Gson fills the fields by reflection, so the annotation
 * strings, not the Java field names, decide which JSON keys are read and written. A key missing
 * from the JSON leaves its field at the Java default.
 */
package us.dorvobex.core.models;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class LocalDeviceConfig {
    @SerializedName("AdditionalConfiguration")
    private String mAdditionalConfiguration;
    @SerializedName("CCNumber")
    private String mCcNumber;
    /**
     * A primitive boolean, so a missing DeviceDeactivated key reads as false rather than null.
     */
    @SerializedName("DeviceDeactivated")
    private boolean mDeviceDeactivated;
    @SerializedName("DeviceID")
    private String mDeviceID;
    @SerializedName("Domain")
    private String mDomain;
    /**
     * Boxed Boolean, unlike mDeviceDeactivated, so a missing ForceFirmwareLoad key leaves this
     * null and callers must check for null before unboxing.
     */
    @SerializedName("ForceFirmwareLoad")
    private Boolean mForceFirmwareLoad;
    @SerializedName("PWSHost")
    private String mPwsHost;
    /**
     * The JSON key here is the string mOsFirmwarePath itself, so renaming the field keeps the wire
     * key, while editing the annotation changes what Gson reads and writes.
     */
    @SerializedName("mOsFirmwarePath")
    private String mOsFirmwarePath;
    @SerializedName("VRSNumberEnglish")
    private String mVrsNumberEnglish;
    @SerializedName("VRSNumberSpanish")
    private String mVrsNumberSpanish;

    public String getAdditionalConfiguration() {
        return mAdditionalConfiguration;
    }

    public void setCcNumber(String cCNumber) {
        mCcNumber = cCNumber;
    }

    public String getCcNumber() {
        return mCcNumber;
    }

    public boolean isDeviceDeactivated() {
        return mDeviceDeactivated;
    }

    public void setDeviceDeactivated(boolean deviceDeactivated) {
        mDeviceDeactivated = deviceDeactivated;
    }

    public String getDeviceID() {
        return mDeviceID;
    }

    public String getDomain() {
        return mDomain;
    }

    public void setDomain(String domain) {
        mDomain = domain;
    }

    /**
     * May return null when the source JSON had no ForceFirmwareLoad key, so an if on the raw
     * result can throw on unboxing.
     */
    public Boolean getForceFirmwareLoad() {
        return mForceFirmwareLoad;
    }

    public void setForceFirmwareLoad(Boolean forceFirmwareLoad) {
        mForceFirmwareLoad = forceFirmwareLoad;
    }

    public String getPWSHost() {
        return mPwsHost;
    }

    public void setPWSHost(String pWSHost) {
        mPwsHost = pWSHost;
    }

    public String getOsFirmwarePath() {
        return mOsFirmwarePath;
    }

    public void setOsFirmwarePath(String osFirmwarePath) {
        mOsFirmwarePath = osFirmwarePath;
    }

    public String getVRSNumberEnglish() {
        return mVrsNumberEnglish;
    }

    public void setVRSNumberEnglish(String vRSNumberEnglish) {
        mVrsNumberEnglish = vRSNumberEnglish;
    }

    public String getVRSNumberSpanish() {
        return mVrsNumberSpanish;
    }

    public void setVRSNumberSpanish(String vRSNumberSpanish) {
        mVrsNumberSpanish = vRSNumberSpanish;
    }

    public void setAdditionalConfiguration(String additionalConfiguration) {
        mAdditionalConfiguration = additionalConfiguration;
    }

    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
    }
}
