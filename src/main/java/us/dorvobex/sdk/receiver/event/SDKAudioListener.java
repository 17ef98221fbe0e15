package us.dorvobex.sdk.receiver.event;

/**
 * Listener for audio routing events (bluetooth, wired headset, HDMI), see AudioBroadcastReceiver.
 */
public interface SDKAudioListener {
	/** A bluetooth audio device was connected, disconnected, paired or unpaired. */
	void onBluetoothAudioDeviceEvent(SDKBluetoothAudioDeviceEvent event);

	/** A wired headset was plugged or unplugged. */
	void onHeadsetStateChangedEvent(SDKAudioHeadsetEvent event);

	/** The bluetooth (SCO) audio channel was connected or disconnected. */
	void onBluetoothAudioChannelState(boolean connected);

	/** The bluetooth adapter changed state (BluetoothAdapter.STATE_*). */
	void onBluetoothAdapterStateChangedEvent(int newState);

	/** An HDMI audio device was plugged or unplugged. */
	void onHDMIAudioDeviceEvent(SDKAudioHDMIEvent event);
}
