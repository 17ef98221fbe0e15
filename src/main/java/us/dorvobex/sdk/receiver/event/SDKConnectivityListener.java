package us.dorvobex.sdk.receiver.event;

/**
 * Listener for network connectivity and system proxy changes, see ConnectivityBroadcastReceiver.
 */
public interface SDKConnectivityListener {
	/** The network connectivity changed. */
	void onConnectivityChangedEvent(SDKConnectivityEvent event);

	/** The system proxy changed. */
	void onSystemProxyChangedEvent(SDKProxyChangedEvent event);
}
