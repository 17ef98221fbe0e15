package us.dorvobex.sdk.receiver.event;

import android.net.ProxyInfo;
import android.os.Build;

import java.util.EventObject;

/**
 * SDKProxyChangedEvent is used to notify registered Java SDK clients when the
 * proxy value associated with the system has been updated or changed in some
 * way.  This includes when a proxy has been removed or has become available.
 */
public class SDKProxyChangedEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2334587345934551248L;

	/** The proxy object representing the result from the event. */
	private final Object mProxyInfo;

	/**
	 * Constructs the SDK system proxy event.
	 *
	 * @param source The source creating the event.
	 * @param proxy The proxy object.
	 */
	public SDKProxyChangedEvent(Object source, Object proxy) {
		super(source);

		// Below API 23, and for any object that is not a ProxyInfo, the value is stored as null,
		// so getProxyInfo's cast can never fail.
		mProxyInfo = (isProxyInformationAvailable()) ?
				(proxy instanceof ProxyInfo ? proxy : null) : null;
	}

	/**
	 * Determines whether the proxy information is currently available or not.
	 * The proxy related information is only supported starting with API 23.
	 *
	 * @return {@code true} if the proxy information is available, otherwise {@code false}.
	 */
	public static boolean isProxyInformationAvailable() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * Retrieves the proxy information object associated with this event.  If
	 * the proxy information is not available, or the system is not running the
	 * minimum API level this will return {@code null}.  If this method returns
	 * {@code null} and {@link #isProxyInformationAvailable()} is {@code true}
	 * then no proxy settings have been set for the system.
	 *
	 * @return The {@code android.net.ProxyInfo} instance for the system.
	 *
	 * @see #isProxyInformationAvailable()
	 */
	public ProxyInfo getProxyInfo() {
		return (ProxyInfo)mProxyInfo;
	}

	/**
	 * Constructs a human readable string showing the details for the currently
	 * configured proxy of the system.  If unavailable then "Details Unavailable"
	 * is shown.  If the proxy information is available but no proxy has been set
	 * then "No Proxy" is shown.  Otherwise, the output from the
	 * {@code android.net.ProxyInfo} instance is shown.
	 *
	 * @return The human readable string instance.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder()
		.append("SDKProxyChangedEvent(");

		if (isProxyInformationAvailable())
			builder.append(mProxyInfo == null ? "<No Proxy>" : mProxyInfo);
		else
			builder.append("<Details Unavailable>");

		builder.append(")");

		return builder.toString();
	}
}
