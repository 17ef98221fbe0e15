/*
 * Wraps an Android NetworkInfo snapshot in an EventObject so listeners get the reporting source
 * and the network state together, and renders that state as text.
 */
package us.dorvobex.sdk.receiver.event;

import android.net.NetworkInfo;

import java.util.EventObject;

public class SDKConnectivityEvent extends EventObject {
	private static final long serialVersionUID = 2394873458734551248L;
	private final NetworkInfo mNetworkInfo;

	public SDKConnectivityEvent(Object source, NetworkInfo info) {
		super(source);
		this.mNetworkInfo = info;
	}

	public NetworkInfo getNetworkInfo() {
		return mNetworkInfo;
	}

	@Override
	public String toString() {
		// Reads type name, subtype name and detailed state from the stored info, so it must be
		// non-null here.
		return new StringBuilder()
		.append("SDKConnectivityEvent(")
		.append(mNetworkInfo.getTypeName()).append(", ")
		.append(mNetworkInfo.getSubtypeName()).append(", ")
		.append(mNetworkInfo.getDetailedState().name())
		.append(")")
		.toString();
	}

}
