/*
 * Speakers and microphones are listed as AudioDevice values, chosen with the matching select call
 * and read back with the getSelected calls. The firmware calls return strings that describe the
 * connected device.
 */
package us.dorvobex.core.api;

import java.util.List;
import us.dorvobex.core.models.devices.AudioDevice;

/**
 * Lists and selects the audio input and output devices through the SDK.
 */
public interface IDeviceAudioRepository {

    String getConnectedDeviceFirmwareVersion();

    String getConnectedDeviceFirmwareName();

    List<AudioDevice> getAllSpeakers();

    void selectSpeaker(AudioDevice audioDevice);

    List<AudioDevice> getAllMicrophones();

    void selectMicrophone(AudioDevice audioDevice);

    AudioDevice getSelectedMicrophone();

    AudioDevice getSelectedSpeaker();

    void autoSwitchToPreferredDevice(int changedCategory, int changedProperty);
}
