/*
 * Forwards network connectivity changes and system proxy changes to the connectivity listener.
 * Each change is wrapped in an SDK event, and any exception thrown by the listener is printed
 * instead of propagated.
 */
package us.dorvobex.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Proxy;
import android.net.ProxyInfo;
import android.os.Build;

import us.dorvobex.sdk.receiver.event.SDKConnectivityEvent;
import us.dorvobex.sdk.receiver.event.SDKConnectivityListener;
import us.dorvobex.sdk.receiver.event.SDKProxyChangedEvent;

/**
 * Receives connectivity and system proxy change broadcasts
 * and forwards them to the connectivity listener.
 */
public class ConnectivityBroadcastReceiver
		extends
			AbstractBroadcastReceiverBase<SDKConnectivityListener>
{

	protected static final String	LOG_TAG				= "Purple SDK Connectivity";

	public ConnectivityBroadcastReceiver()
	{
		super(new String[]{	ConnectivityManager.CONNECTIVITY_ACTION,
							Proxy.PROXY_CHANGE_ACTION});
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		final String action = intent.getAction();
		if(action != null)
		{
			switch(action)
			{
				case ConnectivityManager.CONNECTIVITY_ACTION:
					if(mListener != null)
					{
						try
						{
							// The network info extra is passed through as is, so the event can
							// hold null when the broadcast lacks it.
							mListener.onConnectivityChangedEvent(new SDKConnectivityEvent(this, intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					break;
				case Proxy.PROXY_CHANGE_ACTION:
					// Proxy broadcasts are handled only on API 21 and up and are silently ignored
					// below that.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					{
						ProxyInfo proxyInfo = null;
						// The proxy stays null unless the event class reports that proxy
						// information is available and the connectivity service exists. This
						// lookup runs before the listener check, so it happens even when no
						// listener is set.
						if(SDKProxyChangedEvent.isProxyInformationAvailable())
						{
							final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
							if (connectivityManager != null) {
								proxyInfo = connectivityManager.getDefaultProxy();
							}
						}

						if(mListener != null)
						{
							try
							{
								mListener.onSystemProxyChangedEvent(new SDKProxyChangedEvent(this, proxyInfo));
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					break;
			}
		}
	}

}
