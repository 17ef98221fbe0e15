package us.dorvobex.sdk.receiver.event;

/**
 * Listener for SIP registration events, see RegistrationBroadcastReceiver.
 */
public interface SDKRegistrationListener {
	/**
	 * Called for each registration event of the SDK.
	 *
	 * @param event the registration event.
	 */
	void onSDKRegistrationEvent(SDKRegistrationEvent event);
}
