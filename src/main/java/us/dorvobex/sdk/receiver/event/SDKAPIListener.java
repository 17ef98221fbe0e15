package us.dorvobex.sdk.receiver.event;

/**
 * Listener for API events (calls, channels, properties), see APIEventBroadcastReceiver.
 */
public interface SDKAPIListener {
	/**
	 * Called for each API event of the SDK.
	 *
	 * @param event the API event.
	 */
	void onSDKAPIEvent(SDKAPIEvent event);
}
