/*
 * Bridges Android network state to a native networking layer loaded through JNI. The constructor
 * initialises the native side, and registerListener hooks a connectivity broadcast receiver plus,
 * on API 21 and later, a ConnectivityManager network callback. Each relevant event ends in
 * notifyNetworkChange, which hands the native side a preferred local address; on API 21 and later
 * that address is null. Private helpers build NetworkAdapter lists from LinkProperties or java.net
 * interfaces and pick a preferred address by protocol preference, adapter type and netmask. Other
 * helpers describe system and per-URI proxy settings as SystemNetworkProxyConfig and
 * NetworkProxyInfo values. mbInitialised gates listener registration and release, and
 * mIPPreference is the state that address selection reads.
 */
package us.dorvobex.sdk.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.ProxyInfo;
import android.net.RouteInfo;
import android.os.Build;
import android.system.OsConstants;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.APIValue.IP_PROTOCOL_PREFERENCE;
import us.dorvobex.sdk.api.APIValue.IP_WEBPROXY_SUPPORT;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.receiver.ConnectivityBroadcastReceiver;
import us.dorvobex.sdk.receiver.event.SDKConnectivityEvent;
import us.dorvobex.sdk.receiver.event.SDKConnectivityListener;
import us.dorvobex.sdk.receiver.event.SDKProxyChangedEvent;
import us.dorvobex.sdk.util.Text;

/**
 * Network Interface and Connectivity Management Service
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
class NetworkAPI implements SDKConnectivityListener , ServiceAPI
{
 // JNI LIBRARY
	private static final LibraryLoader	sJNILoader	=
		new LibraryLoader(new String[] { "Xyclops" , "SIPMod" }).loadAllLibraries();
 // DEBUGGING AND LOGGING
	final private static int tTrace = Debug.registerTraceModule("SDK-NetworkAPI");
 // CLASS ATTRIBUTES
	/** Handles registration for network change events so they can be handled internally **/
	final private ConnectivityBroadcastReceiver mConnectivityReceiver =
		new ConnectivityBroadcastReceiver();
	/** The application's preferences in terms of IP-Protocol **/
	private IP_PROTOCOL_PREFERENCE mIPPreference = IP_PROTOCOL_PREFERENCE.PreferIPv4;
	/** If this object has been initialised (i.e. had its Native Initialise called) */
	private boolean mbInitialised;

	/**
	 * Construction fails with APIException unless both native libraries loaded when the class was
	 * initialised and an SDKService instance exists. mbInitialised is set only after JNIInitialise
	 * reports OK, so release() does nothing for a half-built object.
	 */
	public NetworkAPI() throws APIException
	{
	 // If the JNI library is not loaded, then we can't do anything with the JNI,
		if (!sJNILoader.areAllLibrariesLoaded())
		{
			// The library check comes first because every later step, including JNIInitialise,
			// needs the native code.
			throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
		}

		if (SDKService.getInstance() == null)
		{
			 // ERROR - There is no valid Service reference !
			 // This is a Programming error...
			throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
		}
	 // Initialise the native layer
		int nResult = JNIInitialise(0);
		// A non-OK native result is thrown as-is as the APIException code, so callers see the
		// native layer's own SDKResult value.
		if (nResult != SDKResult.OK.result())
		{
			// Throw the exception...
			throw new APIException(nResult);
		}
		mbInitialised = true;
	}

	/**
	 * Remember to invoke this when the API is ready to receive network change events.
	 * onDestroy() or release() will unregister the listener again
	 */
	synchronized public void registerListener()
	{
		// Registration only happens after a successful constructor and while the service exists;
		// otherwise the call is silently a no-op and no events will reach the native layer.
		final SDKService sdk = SDKService.getInstance();
		if (mbInitialised && sdk != null)
		{
			// The broadcast receiver reports through onConnectivityChangedEvent and
			// onSystemProxyChangedEvent on this object; it is registered on every API level,
			// alongside the callback below.
			mConnectivityReceiver.Register(sdk, this);

			// Also register the new Callback API if in a relevant version
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				final ConnectivityManager cm =
					(ConnectivityManager) sdk.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm != null)
				{
					// The request admits cellular, WiFi or Ethernet transports and requires the
					// INTERNET capability; on API 28 and later it also requires FOREGROUND.
					// getAdaptersForNetwork applies the same two capability filters.
					NetworkRequest.Builder builder = new NetworkRequest.Builder();

				 /*
					Build the NetworkRequest to scope our application's needs.
					We specifically want notifications relating to:

					 *** Networks available for Internet Connectivity.
					 *** Networks suitable for Foreground access.
				  */
					builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
							.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
							.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
							.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
					// NET_CAPABILITY_FOREGROUND is only defined from API 28, hence the separate
					// version check.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
					{
						builder.addCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND);
					}

				 // OK - Do Register the Network Callback...
					mNetworkChangeCallback = new ConnectivityManager.NetworkCallback()
					{
						// Logs the interface name, adapter type and capability list for a network;
						// it logs nothing when either the LinkProperties or the capabilities are
						// no longer available.
						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						private void summariseEvent(String msg, Network network)
						{
							// Looked up again here rather than captured, so the callback uses
							// whatever the service returns at event time.
							final ConnectivityManager cm = (ConnectivityManager)
									sdk.getSystemService(Context.CONNECTIVITY_SERVICE);
							if (cm != null)
							{
								LinkProperties	lp = cm.getLinkProperties(network);
								NetworkCapabilities caps = cm.getNetworkCapabilities(network);
								// Classified by transport first, then by NetworkInfo, then by
								// interface name; see NetworkAdapter.getAdapterTypeFor.
								NetworkAdapter.Type type = NetworkAdapter.getAdapterTypeFor(cm, network);

								if (lp != null && caps != null)
									Debug.trace(tTrace, Debug.Level.ALWAYS, msg
										+ ": Interface '" + lp.getInterfaceName() + "', (" + type + ")"
										+ ", Caps = " + listNetworkCapabilitiesFor(caps));
							}
						}

						// A network appearing, being lost or changing its link properties all
						// trigger a native notification; capability changes and onUnavailable are
						// only logged.
						@Override
						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						public void onAvailable(@NonNull Network network)
						{
							summariseEvent("onAvailable()", network);
							notifyNetworkChange();
							super.onAvailable(network);
						}

						@Override
						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						public void onLost(@NonNull Network network)
						{
							// onLost can arrive after the network's properties are gone, in which
							// case summariseEvent prints nothing but the notification is still
							// sent.
							summariseEvent("onlost()", network);
							notifyNetworkChange();
							super.onLost(network);
						}

						@Override
						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						public void onUnavailable()
						{
							Debug.trace(tTrace, Debug.Level.ALWAYS, "onUnavailable()");
							super.onUnavailable();
						}

						@Override
						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						public void onCapabilitiesChanged(@NonNull Network network,
														  @NonNull NetworkCapabilities networkCapabilities)
						{
							// Capability changes alone do not notify the native layer.
							summariseEvent("onCapabilitiesChanged()", network);
							super.onCapabilitiesChanged(network, networkCapabilities);
						}

						@Override
						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						public void onLinkPropertiesChanged(@NonNull Network network,
															@NonNull LinkProperties linkProperties)
						{
							// Address or route changes on an existing network reach the native
							// layer through this path.
							summariseEvent("onLinkPropertiesChanged()", network);
							notifyNetworkChange();
							super.onLinkPropertiesChanged(network, linkProperties);
						}
					};

					// The callback reference is kept in mNetworkChangeCallback so release() can
					// unregister the same instance.
					try
					{
						cm.registerNetworkCallback(builder.build(), mNetworkChangeCallback);
					} catch (RuntimeException arse)
					{
						// Registration failures are logged rather than propagated.
						Debug.trace(tTrace, Debug.Level.ERROR,
							"cm.registerNetworkCallback() failed: " + arse);
					}
				}
			}
		}
	}

	/**
	 * Only the broadcast receiver is unregistered here; the network callback and native state stay
	 * in place until release().
	 */
	@Override
	synchronized public void onDestroy()
	{
	 // Unregister the Connectivity Event Listening
		mConnectivityReceiver.Unregister();
	 // Do NOT de-initialise.  This is for layer de-initialisation...
	}

	/**
	 * Tears everything down in reverse of setup: receiver, network callback, then the native
	 * layer. The mbInitialised guard makes repeated calls, such as finalize() after an explicit
	 * release(), do nothing.
	 */
	@Override
	synchronized public void release()
	{
		if (mbInitialised)
		{
			 // Stop listening for Network Connectivity events
			mConnectivityReceiver.Unregister();
			// Terminal - So remove the notifier
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				// The service may already be gone; then the callback cannot be unregistered but
				// the field is still cleared.
				SDKService service = SDKService.getService().get();
				final ConnectivityManager cm = (service == null) ? null :
					(ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm != null && mNetworkChangeCallback != null)
				{
					cm.unregisterNetworkCallback(mNetworkChangeCallback);
				}
				// Cleared even when unregistering was skipped, so a later release() will not try
				// again with a stale callback.
				mNetworkChangeCallback = null;
			}
			JNIDeinitialise();
			mbInitialised = false;
		}
	}

	/**
	 * Releases native resources if the object is collected without an explicit release().
	 */
	@Override
	protected void finalize() throws Throwable
	{
		release();
		super.finalize();
	}

	/**
	 * Handles broadcast connectivity events. Only fully CONNECTED or DISCONNECTED states are
	 * considered, and only when they concern the active network type. For example, a mobile data
	 * disconnect while WiFi is active has differing types and is ignored.
	 */
	@Override
	public void onConnectivityChangedEvent(SDKConnectivityEvent event)
	{
		Debug.trace(tTrace, Debug.Level.ALWAYS, "onConnectivityChangedEvent(" + event + ")");
		SDKService sdk =  SDKService.getInstance();
		if (sdk == null)
		{
			return; // Service is destroyed
		}
	 // Ignore "strange" events.  (e.g. an event about data service, when the active service is WiFi)
		final NetworkInfo myInfo = event.getNetworkInfo();
		// Intermediate states such as CONNECTING are dropped, so the native layer hears about
		// settled transitions only.
		if ( (myInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) ||
			(myInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED)
		)
		{
			ConnectivityManager cm = (ConnectivityManager)
					sdk.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo	activeInfo = (cm == null) ? null : cm.getActiveNetworkInfo();
			/*
			 * Now only notify the native Stack of Connectivity
			 * if the Active connection is the connection we care about.
			 */
			if (activeInfo == null || myInfo.getType() == activeInfo.getType())
			{
				// Also taken when there is no active network at all, so losing the last connection
				// is still reported.
				notifyNetworkChange();
			}
			else
			{
				Debug.trace(tTrace, Debug.Level.INFO, "NetworkChangeNotify() ignored");
			}
		}
	}
	/**
	 * Proxy changes are forwarded without any filtering; the native side is expected to re-query
	 * via getProxySupportFlags, identifySystemProxyConfig or getScriptProxyListFor.
	 */
	@Override
	public void onSystemProxyChangedEvent(SDKProxyChangedEvent event)
	{
		Debug.trace(tTrace, Debug.Level.EVENT, "onSystemProxyChangedEvent(" + event + ")");
		JNISystemProxyChangedNotify();
	}

	/**
	 * Asks the native SDK whether the given IP address is usable
	 */
	private native boolean JNIIsValidInterfaceForIPAddress(String ipAddress);

 // NATIVE METHODS
	/**
	 * Initialises the native part of the network API
	 * @return {@link SDKResult} value
	 */
	private native int JNIInitialise(int nNetMonFlags);

	/**
	 * Stops the native part of the network API and releases its allocations
	 */
	private native void JNIDeinitialise();

	/**
	 * Notifies the native SDK that there has been a change in network status.
	 * @param	ipAddress
	 * 			the preferred local IP address, or null
	 */
	private native void JNINetworkChangeNotify(String ipAddress);

	/**
	 * Notifies the native SDK that there has been a change in Proxy Configuration
	 */
	private native void JNISystemProxyChangedNotify();

 // HANDLE REGISTRATION FOR CONNECTIVITY CHANGES
	private ConnectivityManager.NetworkCallback mNetworkChangeCallback = null;

	/**
	 * Sets the IP-protocol preference set by the user
	 *
	 * @param ipProtocolPreference
	 *          ordinal of the IP_PROTOCOL_PREFERENCE to set
	 * @return an {@link SDKResult} value ..
	 */
	synchronized private int setIPProtocolPreference(int ipProtocolPreference)
	{
		// The argument is an ordinal into IP_PROTOCOL_PREFERENCE.values(), so it must lie in 0 to
		// length-1; anything else returns BAD_PARAMETER without changing state.
		final APIValue.IP_PROTOCOL_PREFERENCE[] values = APIValue.IP_PROTOCOL_PREFERENCE.values();
		if (ipProtocolPreference < 0 || ipProtocolPreference >= values.length)
		{
			// Programmer error.  This value must match a known constant. :)
			return SDKResult.BAD_PARAMETER.result();
		}
		// Setting the same preference again returns OK without a notification; only a real change
		// triggers notifyNetworkChange.
		if (mIPPreference != values[ipProtocolPreference])
		{
			mIPPreference = values[ipProtocolPreference];
			// The preference has changed
			// As far as we know, IP hasn't changed, but it needs to be Notified
			notifyNetworkChange();
		}
		return SDKResult.OK.result();
	}
	/*
	 * Retrieves the local ip address of the preferred active interface.
	 */
	synchronized private String getPreferredLocalIpAddress()
	{
		// Uses the stored mIPPreference; the overload below does the work.
		return getPreferredLocalIpAddress(mIPPreference);
	}

	/**
	 * Prefers the LinkProperties view on API 21 and later. It falls back to java.net interfaces
	 * only when that returns null, which happens when no ConnectivityManager is available; an
	 * empty array is kept as the result.
	 */
	private NetworkAdapter[] getAdapterList()
	{
		NetworkAdapter[] results = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			results = getAdapterListFromLinkProperties();
		}
		if (results == null)
		{
			results = getAdapterListFromJavaNetworkInterfaces();
		}
		return results;
	}
	/*
	 * Retrieves the local ip address of the preferred active interface
	 */
	synchronized private String getPreferredLocalIpAddress(IP_PROTOCOL_PREFERENCE preference)
	{
		// Null means no preferred address and is what the native layer receives on API 21 and
		// later.
		String localAddress = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
		 // Android Clients use the ConnectivityManager Network Callback to announce
		 // PrimaryIP.
			return null;
		}
	 //
	 // For anything prior to Lollipop (API-21) we have to rely on Java Interface Discovery
		NetworkAdapter	active = getPreferredIPFrom(getAdapterList(), preference);

		// A null adapter yields a null address; a present adapter whose address is neither IPv4
		// nor IPv6 yields an empty string.
		if (active != null)
			localAddress = NetworkAdapter.inetAddressToString(active.address);
	 // Return the active IP
		return localAddress;
	}

	/**
	 * This method gets the supported proxy types as a bitmask...
	 */
	synchronized private int getProxySupportFlags()
	{
		// Direct and Manual are always reported; System is added only when the platform exposes
		// proxy information. The result is a bitmask of IP_WEBPROXY_SUPPORT flags.
		int nSupportMask =  IP_WEBPROXY_SUPPORT.Direct | IP_WEBPROXY_SUPPORT.Manual;
		if (SDKProxyChangedEvent.isProxyInformationAvailable())
		{
			nSupportMask |= IP_WEBPROXY_SUPPORT.System;
		}
		Debug.trace(tTrace, Debug.Level.ALWAYS,
				"Proxy Support = " + IP_WEBPROXY_SUPPORT.toString(nSupportMask));
		return nSupportMask;
	}

	/**
	 * Converts the default ProxySelector's answer for a URI into NetworkProxyInfo entries, in the
	 * selector's order. DIRECT becomes a default entry with ROUTE_DIRECT, an empty address and
	 * port 0.
	 */
	synchronized private NetworkProxyInfo[] getScriptProxyListFor(String remote)
	{
	 // Ask the default Java ProxySelector which proxies apply to the remote URI
		ProxySelector ps = ProxySelector.getDefault();

		// Starts empty, so a malformed URI or a null selector result returns an empty array rather
		// than null.
		List<NetworkProxyInfo> 	proxies = new Vector<>();

		Debug.trace(tTrace, Debug.Level.ACTION, "getScriptProxyListFor('" + remote + "')..");

		try
		{
			// A malformed remote string throws here before select() runs, so no proxies are
			// collected.
			List<Proxy> routes = ps.select(new URI(remote));
			if (routes != null)
			{
				for(Proxy curr : routes)
				{
					Debug.trace(tTrace, Debug.Level.VERBOSE, "  Proxy: " + curr);
					switch (curr.type())
					{
					 // Direct connection, no proxy
					case DIRECT	:
							proxies.add(new NetworkProxyInfo());
						break;
					case SOCKS	:
							// Only socket addresses carry a host and port; any other address type
							// is logged and dropped.
							if (curr.address() instanceof InetSocketAddress)
							{
								InetSocketAddress s = (InetSocketAddress) curr.address();
								proxies.add(new NetworkProxyInfo(NetworkProxyInfo.ROUTE_SOCKS,
												s.getHostString(), s.getPort()));
							} else
							{
								Debug.trace(tTrace, Debug.Level.WARN,
										"Unsupported SOCKS Proxy address: " + curr);
							}
						break;
					case HTTP	:
						if (curr.address() instanceof InetSocketAddress)
						{
							InetSocketAddress s = (InetSocketAddress) curr.address();
							// The host string is used without a reverse lookup, so a name stays a
							// name and a literal stays a literal.
							proxies.add(new NetworkProxyInfo(NetworkProxyInfo.ROUTE_HTTPS,
											 s.getHostString(), s.getPort()));
						} else
						{
							Debug.trace(tTrace, Debug.Level.WARN,
								"Unsupported HTTP Proxy address: " + curr);
						}
						break;
					// Proxy types other than DIRECT, SOCKS and HTTP are logged and contribute no
					// entry.
					default:
						Debug.trace(tTrace, Debug.Level.WARN,
							"Unsupported Proxy type: " + curr);
					}
				}
			}
		} catch (URISyntaxException urise)
		{
			urise.printStackTrace();
		}
 // Output a log to note what the routes are...
		for(NetworkProxyInfo proxyInfo : proxies)
			Debug.trace(tTrace, Debug.Level.ALWAYS, "Route: " + proxyInfo);

		// Returns a fresh array; an empty array means no usable route was found.
		return proxies.toArray(new NetworkProxyInfo[0]);
	}

	/**
	 * Returns null below API 23 or when no ConnectivityManager is reachable. Otherwise it always
	 * returns a config, with the direct default when nothing is configured.
	 */
	synchronized private SystemNetworkProxyConfig identifySystemProxyConfig()
	{
		SystemNetworkProxyConfig cfg = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			SDKService sdk = SDKService.getInstance();
			ConnectivityManager	mgr = (sdk == null) ? null :
				(ConnectivityManager) sdk.getSystemService(
					Context.CONNECTIVITY_SERVICE);

			if (mgr != null)
			{
				 /*
				  * Android Proxy configuration cases
				  * ---------------------------------
				  *     1. Direct (No Proxy)
				  *     2. PAC-Configured (script URL)
				  *     3. Manual Proxy (host:port with exclusions)
				  */
				ProxyInfo default_proxy = mgr.getDefaultProxy();
				// A null default proxy leaves cfg null, which the check after this block turns
				// into the direct default.
				if (default_proxy == null)
				{
				 // No proxy configured
				}
				else
				{
					 // Now we have a value
					// Is it PAC file or K/V List...?
					final String scriptAddress = (default_proxy.getPacFileUrl() == null) ? "" :
						default_proxy.getPacFileUrl().toString();

					// A PAC URL takes priority, and when one is present the host and port are
					// ignored.
					if (!scriptAddress.isEmpty())
					{
						cfg = new SystemNetworkProxyConfig(SystemNetworkProxyConfig.TYPE_SCRIPT,
							default_proxy.getPacFileUrl().toString(), null);
					}
					// A manual proxy is recorded as "host:port" with its exclusion list; for
					// example host proxy and port 8080 give the address "proxy:8080".
					if (cfg == null && default_proxy.getHost() != null)
					{
						cfg = new SystemNetworkProxyConfig(SystemNetworkProxyConfig.TYPE_MANUAL,
							default_proxy.getHost() + ":" + default_proxy.getPort(),
							default_proxy.getExclusionList());
					}
				}
				// Covers both no proxy and a proxy with neither PAC URL nor host.
				if (cfg == null)
				{
					cfg = new SystemNetworkProxyConfig();
				}
				Debug.trace(tTrace, Debug.Level.ALWAYS, "System Proxy Setting = " + cfg);
			}
		}
		return cfg;
	}

	/**
	 * Reports to the default ProxySelector that a connection through the
	 * given proxy failed.
	 *
	 * @param scheme URI passed to the ProxySelector
	 * @param proxyHost host name or IP address of the proxy
	 * @param proxyPort port of the proxy
	 * @param proxyPublicNetmask reason for the failure
	 */
	synchronized private void notifyProxyConnectionFailure(String scheme, String proxyHost,
	    int proxyPort, String proxyPublicNetmask)
	{
		// Invalid input returns silently. The port range check matters because InetSocketAddress
		// rejects ports outside 0 to 65535 with an exception.
		if (scheme  == null || proxyHost == null || proxyPort < 0 || proxyPort > 65535 || proxyPublicNetmask == null)
		{
			return;
		}
		try
		{
			InetSocketAddress addr = null;
		try
		{
			// 1. Try and get the proxyHost as an IP traditionally...
			if (proxyHost.matches("\\d+\\.\\d+\\.\\d+\\.\\d+") || // IPv4
				 proxyHost.matches("\\[[0-9a-fA-F:]+\\]|[0-9a-fA-F:]+") // IPv6
			)
			{
				InetAddress ipaddr = InetAddress.getByName(proxyHost);
				addr = new InetSocketAddress(ipaddr, proxyPort);
			}
		} catch (UnknownHostException unhe)
		{
			// 2. get by name instead
			unhe.printStackTrace();
		}
		// For a host name, or a literal that failed to parse, the socket address is built from the
		// name; InetSocketAddress attempts resolution in that case.
		if (addr == null)
			addr = new InetSocketAddress(proxyHost, proxyPort);
		Debug.trace(tTrace, Debug.Level.WARN,
		    "notifyProxyConnectionFailure('" + scheme + "', '" + proxyHost + "':" + proxyPort + ", because '" + proxyPublicNetmask  + "'");

		// The proxyPublicNetmask text becomes the IOException message passed to
		// ProxySelector.connectFailed. A scheme that is not a valid URI ends in the catch below,
		// so nothing is reported.
		ProxySelector.getDefault().connectFailed(new URI(scheme), addr , new IOException(proxyPublicNetmask));
		} catch (URISyntaxException urise)
		{
		  urise.printStackTrace();
		}
	}

	/*
	 * Returns the Adapter List for interrogation of the system's network interfaces
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	List<NetworkAdapter> getAdaptersForNetwork(@NonNull ConnectivityManager cm,
											   @NonNull Network network)
	{
		// Returns one NetworkAdapter per link address of the network. The list is empty when the
		// network has no LinkProperties or fails the INTERNET or FOREGROUND checks.
		List<NetworkAdapter> results = new Vector<>();

		final LinkProperties lp = cm.getLinkProperties(network);
		if (lp == null)
		{
			return results; // No Interface
		}
		final NetworkAdapter.Type type = NetworkAdapter.getAdapterTypeFor(cm, network);
		final NetworkCapabilities caps = cm.getNetworkCapabilities(network);
		List<LinkAddress> linkAddresses = lp.getLinkAddresses();
		List<RouteInfo>		routeInfos = lp.getRoutes();

		Debug.trace(tTrace, Debug.Level.ALWAYS,
				"Interface '" + lp.getInterfaceName() + "' '" + type +
					"', has " + linkAddresses.size() + " addresses, " +
				routeInfos.size() + " routes");

		// When capabilities cannot be read, no capability filtering is applied and every address
		// is still considered.
		if (caps != null)
		{
			Debug.trace(tTrace, Debug.Level.INFO,
				"  Capabilities: " + listNetworkCapabilitiesFor(caps));
			Debug.trace(tTrace, Debug.Level.INFO,
				"     Bandwidth: " +
					caps.getLinkUpstreamBandwidthKbps() + " Kbps up, " +
					caps.getLinkDownstreamBandwidthKbps() + " Kbps");

			// Mirrors the NetworkRequest built in registerListener, so adapters are limited to
			// networks usable for Internet traffic.
			if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
			{
				Debug.trace(tTrace, Debug.Level.WARN,
						"  .. '" + lp.getInterfaceName() + "' Not available for Internet use. Skipping..");
				return results;	// Nothing
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
			{
				if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND))
				{
					Debug.trace(tTrace, Debug.Level.WARN,
							"  .. '" + lp.getInterfaceName() + "' Not available for Foreground use. Skipping..");
					return results;	// Nothing
				}
			}
		}

		// Each LinkAddress becomes its own adapter, so a dual-stack interface produces separate
		// IPv4 and IPv6 entries sharing name, type and index.
		for(LinkAddress linkAddr : linkAddresses)
		{
			Debug.trace(tTrace, Debug.Level.ALWAYS, "       Address: " + NetworkAdapter.inetAddressToString(linkAddr.getAddress()) +
				"/" + linkAddr.getPrefixLength() +
				", Flags: " + Text.interpretFlags(linkAddr.getFlags(), OsConstants .class, "IFA_F_") +
				", Scope: " + Text.interpretFlags(linkAddr.getScope(), OsConstants .class, "RT_SCOPE_"));

			NetworkAdapter	adapter = new NetworkAdapter();

			 // Adapter index from the Java interface list
			adapter.adapterIndex = findAdapterIndexFor(lp.getInterfaceName());
			adapter.adapterName = lp.getInterfaceName();
			adapter.address = linkAddr.getAddress();
			adapter.prefixLength = linkAddr.getPrefixLength();
			adapter.adapterType = type;

			// getNat64Prefix() exists only from API 30, hence the version check; the value is only
			// logged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
			{
				// getNat64Prefix() returns null when no NAT64 is in use.
				if (linkAddr.getAddress() instanceof Inet6Address)
				{
					Debug.trace(tTrace, Debug.Level.ALWAYS, "   IPv6-Prefix: " + lp.getNat64Prefix());
				}
			}

			// Routes are matched to the adapter by address family. The first default route whose
			// gateway is the same InetAddress subclass as the address becomes the gateway, so an
			// IPv4 address never gets an IPv6 gateway.
			for(RouteInfo route : routeInfos)
			{
				final InetAddress gw = route.getGateway();
				if (gw != null)
				{
					if (gw.getClass() == adapter.address.getClass())
					{
						Debug.trace(tTrace, Debug.Level.INFO, "         Route: " +
								NetworkAdapter.inetAddressToString(gw) +
								(route.isDefaultRoute() ? "  (Default)" : ""));
						if (route.isDefaultRoute() && adapter.gateway == null)
							adapter.gateway = gw;
					}
				}
			}
			// The native layer has the final say on each address; addresses it rejects are logged
			// and left out.
			if (JNIIsValidInterfaceForIPAddress(NetworkAdapter.inetAddressToString(adapter.address)))
			{
				Debug.trace(tTrace, Debug.Level.ALWAYS, "Adding: " + adapter);
				results.add(adapter);
			}
			else
			{
				Debug.trace(tTrace, Debug.Level.WARN, "Skipping unsuitable interface: " + adapter);
			}
		}
		return results;
	}

	/**
	 * Collects adapters from every network the ConnectivityManager knows. It returns null only
	 * when no manager is available, which is the signal getAdapterList uses to fall back.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private NetworkAdapter[] getAdapterListFromLinkProperties()
	{
		Vector<NetworkAdapter> result = new Vector<>();

		SDKService	sdk = SDKService.getInstance();
		final ConnectivityManager cm = (sdk == null) ? null :
			(ConnectivityManager) sdk.getSystemService(
			Context.CONNECTIVITY_SERVICE);

		if (cm == null)
		{
		 // No ConnectivityManager available
			return null;
		}

		Debug.trace(tTrace, Debug.Level.ACTION,
			"getAdapterListFromLinkProperties()..");

		// getAllNetworks() may include networks that getAdaptersForNetwork then filters out, so
		// the count of adapters can be smaller than expected.
		Network[] networks = cm.getAllNetworks();
		for(Network curr : networks)
		{
			result.addAll(getAdaptersForNetwork(cm, curr));
		}
		Debug.trace(tTrace, Debug.Level.RESULT,
			"getAdapterListFromLinkProperties(): Found " + result.size() + " adapters");
		return result.toArray(new NetworkAdapter[0]);
	}
	/**
	 * Matches names case-insensitively against java.net interfaces. It returns -1 for a null or
	 * empty name, for no match, or when interface enumeration fails.
	 */
	private int findAdapterIndexFor(final String ifaceName)
	{
		if (ifaceName != null && !ifaceName.isEmpty())
		{
			try
			{
				Enumeration<NetworkInterface> nis =
					NetworkInterface.getNetworkInterfaces();
				while (nis.hasMoreElements())
				{
					NetworkInterface ni = nis.nextElement();
					if (ni.getName().compareToIgnoreCase(ifaceName) == 0)
					{
						// Return THIS item's adapter index
						return ni.getIndex();
					}
				}
			} catch (SocketException e)
			{
				e.printStackTrace();
			}
		}
		return -1;
	}
	/**
	 * Pre-API-21 path: walks java.net interfaces, skipping loopback and down ones. Only interfaces
	 * whose name-inferred type matches the active connection's type are kept, unless that type is
	 * NotSet. No gateway is filled in here.
	 */
	@Deprecated
	private NetworkAdapter[] getAdapterListFromJavaNetworkInterfaces()
	{
		Vector<NetworkAdapter> result = new Vector<>();

		SDKService	sdk = SDKService.getInstance();
		final ConnectivityManager cm = (sdk == null) ? null :
			(ConnectivityManager) sdk.getSystemService(
			Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeConnection = (cm == null) ? null : cm.getActiveNetworkInfo();
		// NotSet here, when there is no active connection, disables the type filter below, so all
		// up, non-loopback interfaces are considered.
		NetworkAdapter.Type	activeType = NetworkAdapter.getAdapterTypeFromNetworkInfo(activeConnection);

		Debug.trace(tTrace, Debug.Level.ACTION,
			"getAdapterListFromJavaNetworkInterfaces()..");

		if (activeConnection != null)
		{
			String connDetail = "  Active Network Type = [" + activeConnection.getType() + "]";
			connDetail += " " + activeConnection.getTypeName() + " -> " + activeType.name();
			Debug.trace(tTrace, Debug.Level.INFO, connDetail);
		}

		try
		{
			Enumeration<NetworkInterface> nis =
				NetworkInterface.getNetworkInterfaces();
			while (nis.hasMoreElements())
			{
				NetworkInterface ni = nis.nextElement();
				Debug.trace(tTrace, Debug.Level.INFO,
						" Interface[" + ni.getIndex() + "]: '" +
								ni.getDisplayName() + "' as '" + ni.getName() + "' [" +
								(ni.isUp() ? " Up" : "") +
								(ni.isLoopback() ? " Loopback" : "") +
								(ni.isPointToPoint() ? " P2P" : "") +
								(ni.isVirtual() ? " Virtual" : "") +
								"]");

				// Skip loopback and interfaces that are down
				if (ni.isLoopback() || !ni.isUp()) continue;

				// Inference is by name. For example with WiFi active, "wlan0" infers WiFi and is
				// kept, while "eth0" infers Ethernet and is skipped.
				NetworkAdapter.Type type = NetworkAdapter.inferTypeFromNetworkInterface(ni);
				if (activeType != NetworkAdapter.Type.NotSet &&
						type != activeType)
				{
					Debug.trace(tTrace, Debug.Level.INFO,
							"   Interface is " + type + ", but active connection is " +
							activeType +
							", skipping..");
					continue;
				}

				// As with link addresses, each interface address becomes one adapter, and the
				// native layer vets each one.
				for (InterfaceAddress intfAddr: ni.getInterfaceAddresses())
				{
					NetworkAdapter	adapter = new NetworkAdapter();
					adapter.adapterName = ni.getDisplayName();
					adapter.adapterType = type;
					adapter.adapterIndex = ni.getIndex();
					adapter.address = intfAddr.getAddress();
					adapter.prefixLength = intfAddr.getNetworkPrefixLength();

					if (JNIIsValidInterfaceForIPAddress(NetworkAdapter.inetAddressToString(adapter.address)))
					{
						result.add(adapter);
					}
					else
					{
						Debug.trace(tTrace, Debug.Level.INFO,
								"Skipping unsuitable interface: " + adapter);
					}
				}
			}
		} catch (SocketException e)
		{
			// An enumeration failure keeps whatever adapters were collected so far.
			e.printStackTrace();
		}
		Debug.trace(tTrace, Debug.Level.RESULT,
			"getAdapterListFromJavaNetworkInterfaces(): Found " + result.size() + " adapters");
		return result.toArray(new NetworkAdapter[0]);
	}
	/**
	 * Chooses one adapter for the given preference. Each candidate must pass the native check and
	 * the IPv4Only or IPv6Only filters. It then replaces the current choice if its type ranks
	 * better, if it is the preferred family the current one lacks, or if it has the same family
	 * with a shorter prefix. Returns null when nothing passes.
	 */
	private NetworkAdapter getPreferredIPFrom(NetworkAdapter[] adapters, IP_PROTOCOL_PREFERENCE preference)
	{
		Debug.trace(tTrace, Debug.Level.ACTION,
				"getPreferredIPFrom(" + adapters.length + " adapters, " + preference.name() + ")..");

		NetworkAdapter	active = null;

		for (NetworkAdapter curr : adapters)
		{
			String currAddress = NetworkAdapter.inetAddressToString(curr.address);
			Debug.trace(tTrace, Debug.Level.VERBOSE,
				 " Checking " + curr + "..");

			// Rechecked here even though the list builders already checked each address, so arrays
			// from any source are vetted.
			if (!JNIIsValidInterfaceForIPAddress(currAddress))
			{
				Debug.trace(tTrace, Debug.Level.WARN,
					"  .. is invalid IP for our intended use");
				continue;
			}

			if (preference == IP_PROTOCOL_PREFERENCE.IPv6Only && !(curr.address instanceof Inet6Address))
			{
				Debug.trace(tTrace, Debug.Level.WARN,
					"  .. IPv4 ignored by IPv6 only");
				continue;
			}
			if (preference == IP_PROTOCOL_PREFERENCE.IPv4Only && !(curr.address instanceof Inet4Address))
			{
				Debug.trace(tTrace, Debug.Level.WARN,
					"  .. IPv6 ignored by IPv4 only");
				continue;
			}

			boolean replaceActive = false;

			// Lower enum ordinal ranks better: Ethernet beats WiFi, and WiFi beats PPP. For
			// example, a WiFi adapter replaces a held PPP one, and any typed adapter replaces an
			// empty choice.
			if (curr.adapterTypeIsBetterThan(active))
			{
			 // We'll trust that what Android thinks is best is right.
				Debug.trace(tTrace, Debug.Level.INFO,
					"  .. Pref Better Net: => " + currAddress);
				replaceActive = true;
			}
		 // IPv6 address, preferred when nothing better is held
			else if (curr.address instanceof Inet6Address && curr.prefixLength != -1 &&
					(active == null || (
							preference == IP_PROTOCOL_PREFERENCE.PreferIPv6 && !(active.address instanceof Inet6Address))))
			{
					int scopeID = ((Inet6Address) curr.address).getScopeId();
					// A candidate whose scope id differs from RT_SCOPE_UNIVERSE is dropped
					// entirely by the continue, not just denied this branch.
					if (scopeID != OsConstants.RT_SCOPE_UNIVERSE)
					{
					// Limited-scope address (e.g. link-local)
						Debug.trace(tTrace, Debug.Level.INFO,
							"  .. Skipping Pref IPv6 address due to limited scope: " + scopeID);
						continue;
					}
					Debug.trace(tTrace, Debug.Level.INFO,
						"  .. Pref v6: => " + currAddress);
					replaceActive = true;
			}
			// Let's at least give you a probable address...
			else if (curr.address instanceof Inet4Address && curr.prefixLength != -1 &&
				(active == null ||
					(preference == IP_PROTOCOL_PREFERENCE.PreferIPv4 && !(active.address instanceof Inet4Address))))
			{
			 	Debug.trace(tTrace, Debug.Level.INFO,
					"  .. Pref v4: => " + currAddress);
			  replaceActive = true;
			}
			// Otherwise keep the current choice unless this one has a wider netmask
			else if (active == null || active.address.getClass() != curr.address.getClass()
					|| curr.prefixLength == -1 || curr.prefixLength >= active.prefixLength)
			{
				Debug.trace(tTrace, Debug.Level.INFO,
					"  Pref is better");
			}
			else
			{
			 // Now on a wider netmask
				Debug.trace(tTrace, Debug.Level.INFO,
					"  .. Pref Wider: " + NetworkAdapter.inetAddressToString(active.address) +
					" => " + currAddress);
				replaceActive = true;
			}
			if (replaceActive)
			{
				active = curr;
			}
		}
		Debug.trace(tTrace, Debug.Level.RESULT,
			"getPreferredIPFrom(" + adapters.length + " adapters, " + preference.name() + ") = " + active);
		return active;
	}
	/**
	 * Sends the native layer a null address on API 21 and later. Older versions get the preferred
	 * address computed from java.net interfaces, or null if none is found.
	 */
	private void notifyNetworkChange()
	{
		String localAddress =
			(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? null
			: getPreferredLocalIpAddress();

		Debug.trace(tTrace, Debug.Level.ALWAYS, "NetworkChangeNotify(" + localAddress + ")");

		JNINetworkChangeNotify(localAddress);
	}

// SUPPORTING CLASSES
	private static class NetworkAdapter {
		/**
		 * Declaration order matters: adapterTypeIsBetterThan ranks by ordinal, so NotSet(0),
		 * Ethernet(1), WiFi(2) and PPP(3) run from least specific to lowest ranked.
		 */
		enum Type { NotSet, Ethernet, WiFi, PPP };

		String		adapterName = null;
		/**
		 * -1 means no matching java.net interface was found.
		 */
		int			adapterIndex = -1;
		Type		adapterType = Type.NotSet;
		/**
		 * -1 means the prefix length is unknown. Such adapters never win the IPv4 or IPv6
		 * preference branches or the netmask comparison in getPreferredIPFrom.
		 */
		int			prefixLength = -1;
		
		InetAddress	address;
		InetAddress	gateway;

		/**
		 * Returns the type's ordinal, treating a null type as NotSet, so it is never negative.
		 */
		int getAdapterType() {
			return (adapterType == null ? Type.NotSet : adapterType).ordinal();
		}
		String getAddress() {
			return inetAddressToString(address);
		}
		String getGateway() {
			return inetAddressToString(gateway);
		}
		/**
		 * Formats through the helpers below rather than getHostAddress(). It returns an empty
		 * string for null or for any address that is neither IPv4 nor IPv6.
		 */
		static String inetAddressToString(InetAddress address) {
			String s = "";
			if (address instanceof Inet4Address) {
				s = createIPv4Address((Inet4Address) address);
			} else if (address instanceof Inet6Address) {
				s = createCanonicalIPv6Address((Inet6Address) address);
			}
			Debug.trace(tTrace, Debug.Level.STREAM1,
				((address == null) ? "(null)" : address.getHostAddress()) + " --> " + (s));
			return s;
		}
		/**
		 * Ranking by ordinal: a typed adapter beats a null other, NotSet never beats anything, and
		 * a lower ordinal beats a higher one. Equal types return false, which leaves the decision
		 * to the family and netmask rules.
		 */
		boolean adapterTypeIsBetterThan(NetworkAdapter other)
		{
		// We'll trust that Android thinks that Ethernet is better than WiFi
			if (other == null)
			{
				// If WE are NotSet, THEN return false, otherwise, we be true, as
				// the other is of NO STANDING...
				return (adapterType != Type.NotSet);
			}
			else if (adapterType == Type.NotSet)
			{
				// Other is somewhat preferred..
				return false;
			}
			else if (other.adapterType.ordinal() > adapterType.ordinal())
			{
				return true;
			}
			return false;
		}

		/**
		 * Pattern matching is case-insensitive: a name containing "wlan" is WiFi, one containing
		 * "rmnet" is PPP, and every other non-null name is Ethernet.
		 */
		@Deprecated
		static Type inferTypeFromInterfaceName(final String name)
		{
			if (name == null)
			{
				return Type.NotSet;
			}
			if (name.matches("(?i).*wlan.*"))
			{
				return Type.WiFi;
			}
			if (name.matches("(?i).*rmnet.*"))
			{
				return Type.PPP;
			}
			return Type.Ethernet;
		}

		@Deprecated
		static Type inferTypeFromNetworkInterface(NetworkInterface ni)
		{
			return inferTypeFromInterfaceName( (ni == null)?null:ni.getName());
		}

		/**
		 * Mobile connection variants all map to PPP, and any unlisted non-null type falls back to
		 * Ethernet.
		 */
		@Deprecated
		static Type getAdapterTypeFromNetworkInfo(NetworkInfo conn)
		{
			Type result = Type.NotSet;
			if (conn == null)
			{
				// No active connection
			}
			else
			{
				switch (conn.getType())
				{
					case ConnectivityManager.TYPE_ETHERNET:
						result = Type.Ethernet;
						break;
					case ConnectivityManager.TYPE_WIFI:
						result = Type.WiFi;
						break;
					case ConnectivityManager.TYPE_MOBILE:
					case ConnectivityManager.TYPE_MOBILE_DUN:
					case ConnectivityManager.TYPE_MOBILE_HIPRI:
					case ConnectivityManager.TYPE_MOBILE_MMS:
					case ConnectivityManager.TYPE_MOBILE_SUPL:
						result = Type.PPP;
						break;

					default:
						result = Type.Ethernet;
						break;
				}
			}
			return result;
		}
		static String createIPv4Address(Inet4Address inet4Address) {
			if (inet4Address == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			byte[] octets = inet4Address.getAddress();
			// A byte array of any other length produces an empty string.
			if (octets != null && octets.length == 4) {
				for (byte b : octets) {
					if (sb.length() != 0) sb.append(".");
					sb.append(b & 0xFF);
				}
			}
			return sb.toString();
		}
		@NonNull
		static String createCanonicalIPv6Address(Inet6Address inet6Address)
		{
			if (inet6Address == null) {
				return "";
			}
			StringBuilder	sb = new StringBuilder();
			byte[] octets = inet6Address.getAddress();
			// Pairs of bytes are folded into 16-bit groups printed as uppercase hex without
			// leading zeros or zero compression. For example, fe80 followed by zeros and a final
			// 0001 gives "[FE80:0:0:0:0:0:0:1]".
			if (octets != null && octets.length == 16)
			{
				int	current=0, value = 0;
				for(byte b : octets)
				{
					value <<= 8;
					value |= b & 0xFF;
					// current counts bytes, so every second byte completes a group and resets the
					// accumulator.
					if ((++current & 1) == 0)
					{
						if (sb.length() != 0) sb.append(":");
						// emit IPv6 group
						sb.append(Integer.toHexString(value).toUpperCase());
						value = 0;	// Reset accumulator
					}
				}
			}
			// Brackets are added only around a non-empty result, so a bad address yields "" rather
			// than "[]".
			return (sb.length() > 0) ? "[" + sb + "]" : "";
		}
		@Override
		public String toString()
		{
			StringBuilder	sb = new StringBuilder();
			sb.append("NetworkAdapter[");
			sb.append(adapterIndex);
			sb.append("]('");
			sb.append(adapterName);
			sb.append("', ");
			sb.append(adapterType);
			sb.append(", ");
			sb.append(inetAddressToString(address));
			if (prefixLength >= 0)
			{
				sb.append("/");
				sb.append(prefixLength);
			}
			if (gateway != null)
			{
				sb.append(" -> ");
				sb.append(inetAddressToString(gateway));
			}
			sb.append(")");

			return sb.toString();
		}

		/**
		 * Classifies a network by transport in the order Ethernet, WiFi, then cellular. If none
		 * matches, it falls back to NetworkInfo and then to the interface name, defaulting to
		 * Ethernet when nothing is available.
		 */
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@NonNull
		static Type getAdapterTypeFor(ConnectivityManager manager, Network network)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				NetworkCapabilities caps = manager.getNetworkCapabilities(network);
				if (caps != null)
				{
					if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
						return Type.Ethernet;
					if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
						return Type.WiFi;
					if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
						return Type.PPP;
				}

				// Reached when capabilities are missing or report another transport, such as a
				// VPN.
				NetworkInfo info = manager.getNetworkInfo(network);
				if (info != null)
					return getAdapterTypeFromNetworkInfo(info);

				LinkProperties lp = manager.getLinkProperties(network);
				if (lp != null)
					return NetworkAdapter.inferTypeFromInterfaceName(lp.getInterfaceName());
			}
			return Type.Ethernet;
		}
	}
	/**
	 * Describes the system proxy setting: direct, manual with "host:port" and exclusions, or
	 * script with a PAC URL. The TYPE_ prefix of its constants is what toString resolves names
	 * from.
	 */
	private static class SystemNetworkProxyConfig
	{
		public static final int TYPE_DIRECT = 0;
		public static final int TYPE_MANUAL = 1;
		public static final int TYPE_SCRIPT = 2;

		int			mType = TYPE_DIRECT;
		String		mAddress = "";
		String[]	mExceptions = new String[0];

		private SystemNetworkProxyConfig() {}

		/**
		 * Nulls are normalised to "" and an empty array so toString and readers never see null.
		 */
		private SystemNetworkProxyConfig(int type, String address, String[] excpts)
		{
			mType = type;
			mAddress = (address == null) ? "" : address;
			mExceptions = (excpts == null) ? new String[0] : excpts;
		}

		@Override
		public String toString()
		{
			StringBuilder	sb =new StringBuilder();
			sb.append("SystemNetworkProxyConfig(");
			// Text.interpretItem maps mType back to a TYPE_ constant name via reflection on this
			// class.
			sb.append(Text.interpretItem(mType, SystemNetworkProxyConfig.class, "TYPE_"));
			sb.append(" using '");
			sb.append(mAddress);
			sb.append("', except{");
			if (mExceptions.length > 0)
			{
				sb.append("'");
				sb.append(String.join("';'", mExceptions));
				sb.append("'");
			}
			sb.append("}");
			sb.append(")");
			return sb.toString();
		}
	}
	/**
	 * One proxy route returned by getScriptProxyListFor. ROUTE_ constants are named reflectively
	 * in toString, so renaming them changes log output.
	 */
	private static class NetworkProxyInfo
	{
		public static final int ROUTE_DIRECT = 0;
		public static final int ROUTE_HTTP   = 1;
		public static final int ROUTE_HTTPS  = 2;
		public static final int ROUTE_FTP    = 3;
		public static final int ROUTE_SOCKS  = 4;
		public static final int ROUTE_DETECT = 5;

		int		mRoute = ROUTE_DIRECT;
		String	mAddress = "";
		int		mPort = 0;

		private NetworkProxyInfo() {}

		/**
		 * A null address is stored as "" so toString never prints null.
		 */
		private NetworkProxyInfo(int route, String address, int port)
		{
			mRoute = route;
			mAddress = (address == null) ? "" : address;
			mPort = port;
		}

		@Override
		public String toString()
		{
			StringBuilder	sb =new StringBuilder();
			sb.append("NetworkProxyInfo(");
			sb.append(Text.interpretItem(mRoute, NetworkProxyInfo.class, "ROUTE_"));
			// Direct routes print just the route name because their address and port carry no
			// meaning.
			if (mRoute != ROUTE_DIRECT)
			{
				sb.append(" via '");
				sb.append(mAddress);
				sb.append("':");
				sb.append(mPort);
			}
			sb.append(")");
			return sb.toString();
		}
	}

	/**
	 * Builds a log string by reflection over NetworkCapabilities' public static int fields, for
	 * example " Caps:INTERNET,NOT_METERED, Transports:WIFI". Capabilities are tested with
	 * hasCapability and transports with hasTransport.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	static private String listNetworkCapabilitiesFor(NetworkCapabilities caps)
	{
	 // Enumerate the Fields from the Class.. For any field starting with
	 // NET_CAPABILITY_ test for the bit, and add it to a list..
		Field[]	_capFields = NetworkCapabilities.class.getFields();
		StringBuilder	strCaps = new StringBuilder();

		strCaps.append(" Caps:");
		boolean		isFirst = true;
		for(Field f : _capFields)
		{
			if ((f.getModifiers() & Modifier.STATIC) != 0)
			{
				if (int.class.isAssignableFrom(f.getType()))
				{
					String _capName = f.getName();
					if (_capName.startsWith("NET_CAPABILITY_"))
					{
						try
						{
							// 15 is the length of "NET_CAPABILITY_", so only the suffix is
							// printed. getInt ignores its argument for static fields, so passing
							// the name is harmless.
							_capName = _capName.substring(15);
							int _cap = f.getInt(_capName);

							if (caps.hasCapability(_cap))
							{
								strCaps.append((isFirst ? "" : ",") + _capName);
								isFirst = false;
							}
						}
						catch(Exception ignored)
						{
							// A field that cannot be read is logged and skipped, and the remaining
							// fields are still listed.
							ignored.printStackTrace();
						}
					}
				}
			}
		}

	 // ALSO .. attach the TRANSPORT_ Information....
		strCaps.append(", Transports:");
		isFirst = true;
		for(Field f : _capFields)
		{
			if ((f.getModifiers() & Modifier.STATIC) != 0)
			{
				if (int.class.isAssignableFrom(f.getType()))
				{
					String _capName = f.getName();
					if (_capName.startsWith("TRANSPORT_"))
					{

						try
						{
							// 10 is the length of "TRANSPORT_", leaving just the transport name
							// such as WIFI.
							_capName = _capName.substring(10);
							int _cap = f.getInt(_capName);

							if (caps.hasTransport(_cap))
							{
								strCaps.append((isFirst ? "" : ",") + _capName);
								isFirst = false;
							}
						}
						catch(Exception ignored)
						{
							ignored.printStackTrace();
						}
					}
				}
			}
		}

		return strCaps.toString();
	}


}
