package us.dorvobex.sdk.receiver.event;

import us.dorvobex.sdk.service.SDKService;

/**
 * Listener for SDK service state changes, see SDKStateBroadcastReceiver.
 */
public interface SDKStateListener {
	/**
	 * Called when the SDK service has changed state.
	 *
	 * @param previous the state before the change.
	 * @param current  the state after the change.
	 */
	void onSDKStateChanged(SDKService.SDKState previous, SDKService.SDKState current);
}
