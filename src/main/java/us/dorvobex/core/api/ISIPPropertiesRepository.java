/*
 * Synchronous setter and getter pairs for the SIP and camera preferences; getPrivacyImagePath is
 * the only call that returns a Single.
 */
package us.dorvobex.core.api;

import io.reactivex.Single;
import us.dorvobex.sdk.api.APIValue;

/**
 * SIP, video and camera preferences kept on the device.
 */
public interface ISIPPropertiesRepository {

    void setForceEncryption(boolean value);

    boolean isForceEncryption();

    void setBandwidth(int bandwidth);

    int getBandwidth();

    void setResolution(int number);

    int getResolution();

    void setMode(int number);

    int getMode();

    void setCameraZoom(int level);

    int getCameraZoom();

    int getCameraZoom(int defValue);

    void setCameraPan(int level);

    int getCameraPan();

    int getCameraPan(int defValue);

    void setCameraTilt(int level);

    int getCameraTilt();

    int getCameraTilt(int defValue);

    /**
     * The codec is stored as the SDK's VIDEO_MODE value, while bandwidth, resolution and mode are
     * plain ints.
     */
    void setPreferredCodec(APIValue.VIDEO_MODE codec);

    APIValue.VIDEO_MODE getPreferredCodec();

    void setH264Provider(boolean enabled);

    void setH265Provider(boolean enabled);

    boolean getH264Provider();

    boolean getH265Provider();

    Single<String> getPrivacyImagePath();
}
