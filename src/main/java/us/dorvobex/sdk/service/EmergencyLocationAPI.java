package us.dorvobex.sdk.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

/**
 * The Emergency API specific operations.
 * <p>
 * This interface allows apps to control the Emergency Location Reporting.
 */
@SuppressWarnings("JavaDoc")
class EmergencyLocationAPI implements ServiceAPI
{
	// Trace library
	private static final int tTrace = Debug.registerTraceModule("SDK-LocationAPI");

	/**
	 * Loaded once per class; every instance checks areAllLibrariesLoaded() before calling any
	 * native method, and a link failure later marks SIPMod so the next construction fails early.
	 */
	private static final LibraryLoader sJNILoader = new LibraryLoader(new String[]{"Xyclops", "SIPMod"}).loadAllLibraries();
	private final EmergencyLocationService.BroadcastReceiver mEmergencyServiceListener = new EmergencyLocationService.BroadcastReceiver();
	private boolean mbInitialised = false;

	// Provider flags passed to the native layer on initialisation
	private static final int FLAG_HAS_SATELLITE = (1 << 0);
	/**
	 * Bits OR-ed into the mask given to JNIInitialiseLocationAPI; with both GPS and network
	 * providers present the mask is 0x3, with neither it stays 0.
	 */
	private static final int FLAG_HAS_NETWORK = (1 << 1);


	/**
	 * Constructor is package local.
	 */
	EmergencyLocationAPI() throws APIException
	{
		synchronized (this)
		{
			//
			// Initialise the location service, if we're permitted.
			//

			SDKService service = SDKService.getInstance();
			// Without the SDK service there is no context for permission and provider queries, and
			// without the libraries the native init would throw UnsatisfiedLinkError.
			if ((service == null) || !sJNILoader.areAllLibrariesLoaded())
			{
				throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
			}

			int emergencyMethods = 0;   // Default: no providers available

			//
			// Query what is available
			//

			// Query Android to see what providers are available (ignoring if they're enabled or not)
			LocationManager locationManager = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
			// Providers are counted only when the location service exists and at least one
			// reporting backend is usable; otherwise the native layer is told 0, meaning none.
			if ((locationManager != null) && EmergencyLocationService.isAvailable())
			{
				int coursePermission = ContextCompat.checkSelfPermission(service, Manifest.permission.ACCESS_COARSE_LOCATION);
				int fineCoursePermission = ContextCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION);
				Debug.trace(tTrace, Debug.Level.INFO, "Permissions: Course = " + Text.interpretItem(coursePermission, PackageManager.class, "PERMISSION_") + ", Fine = " + Text.interpretItem(fineCoursePermission, PackageManager.class, "PERMISSION_"));

				// Every provider the platform lists is counted, whether or not it is enabled and
				// whatever the permission results traced above; provider names are matched
				// case-insensitively.
				for (String provider : locationManager.getAllProviders())
				{
					Debug.trace(tTrace, Debug.Level.INFO, "Location provider: '" + provider + "' = " + (locationManager.isProviderEnabled(provider) ? "Enabled" : "Disabled"));
					if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER))
					{
						emergencyMethods |= FLAG_HAS_SATELLITE;
					}
					else if (provider.equalsIgnoreCase(LocationManager.NETWORK_PROVIDER))
					{
						emergencyMethods |= FLAG_HAS_NETWORK;
					}
				}
			}

			//
			// Initialise the JNI code (if required)
			//

			try
			{
				Debug.trace(tTrace, Debug.Level.ALWAYS, "JNIInitialiseLocationAPI(" + Integer.toHexString(emergencyMethods) + ")..");
				JNIInitialiseLocationAPI(emergencyMethods);
			}
			catch (UnsatisfiedLinkError e)
			{
				// Recording the failed library makes areAllLibrariesLoaded() false, so release()
				// skips the native deinit and later constructions fail at the first check.
				sJNILoader.markLibraryAsUnsatisfiedLink("SIPMod");
				Debug.trace(tTrace, Debug.Level.ERROR, "JNIInitialise() failed: " + e);
				throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
			}

			// The listener is registered only after native init succeeds, so service-state events
			// never reach an uninitialised native layer.
			mEmergencyServiceListener.Register(service, new JNIProxy());
			mbInitialised = true;
		}
	}

	@Override
	public void onDestroy()
	{
		mEmergencyServiceListener.Unregister();
	}

	@Override
	public void release()
	{
		// The flag is read before the lock, so two racing callers can both pass this check; the
		// flag is cleared first inside the lock so that release() followed by finalize()
		// deinitialises the native layer only once.
		if (sJNILoader.areAllLibrariesLoaded() && mbInitialised)
		{
			synchronized (this)
			{
				mbInitialised = false;

				// No point a native layer listening for service changes if it's going away!
				//
				mEmergencyServiceListener.Unregister();

				Debug.trace(tTrace, Debug.Level.ALWAYS, "JNIDeinitialiseLocationAPI()..");
				JNIDeinitialiseLocationAPI();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable
	{
		// Covers instances dropped without an explicit release(); because of the flag check above,
		// an earlier release makes this a no-op.
		release();
		super.finalize();
	}


	//
	// Own Location Emergency Calls
	//

	/**
	 * Start periodic reporting of device (i.e. your) location.
	 * @return One of the following status codes:
	 * {@link SDKResult#OK}
	 * {@link SDKResult#APIMOD_RESOURCE_NOT_INITIALISED}
	 */
	synchronized int startLocationReporting()
	{
		//
		// If I'm already running, exit
		//
		if(isReporting())
		{
			return SDKResult.OK.result();
		}

		//
		// Start the location reporting service
		//
		SDKService service = SDKService.getInstance();
		if(null == service)
		{
			return SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();
		}

		Debug.trace(tTrace, Debug.Level.ACTION, "Starting...");
		Intent locationReporterIntent = new Intent(service, EmergencyLocationService.class)
				.putExtras(new Bundle());
		// Starting an already running service only delivers another onStartCommand; the service is
		// actually created asynchronously, so isReporting() may stay false briefly after OK is
		// returned.
		service.startService(locationReporterIntent);

		return SDKResult.OK.result();
	}


	/**
	 * Checks whether Location Reporting is running.
	 *
	 * @return True if the location reporting service is running.
	 */
	synchronized boolean isReporting()
	{
		// Reads the service's static instance, which is set in onCreate and cleared in onDestroy,
		// so this reflects any running instance, not only one started here.
		return (null != EmergencyLocationService.getInstance());
	}


	/**
	 * Whilst not enabled, this may be called repeatedly and is guaranteed not to show
	 * an error.
	 * <p>
	 * When enabled, this SDK entry point function will disable Location Reporting.
	 *
	 * @return {@link SDKResult#OK}, or {@link SDKResult#APIMOD_RESOURCE_NOT_INITIALISED}
	 * if the SDK service is not running.
	 */
	synchronized int stopLocationReporting()
	{
		//
		// Check status, bye if not running
		//
		if(!isReporting())
		{
			return SDKResult.OK.result();
		}

		Debug.trace(tTrace, Debug.Level.ACTION, "Stopping...");
		SDKService service = SDKService.getInstance();
		if(null == service)
		{
			// Reached only when the location service is running but the SDK service is gone;
			// reporting is then left running.
			return SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();
		}

		Intent locationReporterIntent = new Intent(service, EmergencyLocationService.class);
		service.stopService(locationReporterIntent);

		return SDKResult.OK.result();
	}


	//
	// Native definitions
	//

	private native void JNIInitialiseLocationAPI(int emergencyMethods) throws APIException;
	private native void JNIDeinitialiseLocationAPI();

	private native void JNIOnLocationAvailability(boolean available);
	private native void JNIOnLocationUpdate(GeoLocation location);

	// These are the native (i.e. C++) functions called for every event.

	// Event parameters are pushed into a structure and passed as a single argument

	/**
	 * This structure is read by the native layer.
	 */
	static class GeoLocation {

		// Bit flags stored in mFlags
		private static final int HAVE_ALT_VALUE = (1 << 0);
		private static final int HAVE_HORZ_ERROR = (1 << 1);
		private static final int HAVE_ALT_ERROR = (1 << 2);

		/**
		 * Kept far above the value bits so new HAVE_ flags can be added at the low end without
		 * colliding.
		 */
		private static final int IS_MOCK = (1 << 30);


		/**
		 * The native layer reads these fields directly, so their names and types must stay as they
		 * are; values whose HAVE_ bit is clear stay 0.0 and must be ignored.
		 */
		final int		mFlags;

		double mLatitude;
		double mLongitude;

		double mAltitude = 0.0;         //!< Altitude above the WGS 84 reference ellipsoid.

		double mLatError = 0.0;		    //!< Standard error of latitude in meters
		double mLonError = 0.0;		    //!< Standard error of longitude in meters
		double mAltError = 0.0;		    //!< Estimated vertical accuracy, in meters

		final long 		mTimeStamp;        //!< UNIX time

		GeoLocation(Location location)
		{
			int locationFlags = 0;

			if (location.isFromMockProvider())
			{
				locationFlags |= IS_MOCK;
			}

			mLatitude	= location.getLatitude();
			mLongitude	= location.getLongitude();

			if (location.hasAltitude())
			{
				locationFlags |= HAVE_ALT_VALUE;
				mAltitude	= location.getAltitude();
			}

			if (location.hasAccuracy())
			{
				locationFlags |= HAVE_HORZ_ERROR;

				// Android gives a single horizontal radius, so the same value is used for both the
				// latitude and the longitude error; for example, an accuracy of 12 m gives 12.0
				// for each.
				mLatError	 = location.getAccuracy();
				mLonError	 = location.getAccuracy();
			}

			// Vertical accuracy exists only from API 26 (O); on older devices HAVE_ALT_ERROR is
			// never set.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				if (location.hasVerticalAccuracy())
				{
					locationFlags |= HAVE_ALT_ERROR;

					mAltError = location.getVerticalAccuracyMeters();
				}
			}

			mTimeStamp	= location.getTime();
			mFlags = locationFlags;
		}
	}


	// Object that handles the communication with the service and in turn the native layer
	private class JNIProxy implements EmergencyLocationService.EmergencyLocationStateListener, EmergencyLocationListener
	{
		@Override
		public void onServiceRunning(boolean isRunning)
		{
			if (isRunning)
			{
				// Every running broadcast re-registers, but the service keeps only its first
				// listener, so repeats are ignored.
				EmergencyLocationService.getInstance().registerLocationCallback(this);
			}
		}

		@Override
		public void onLocationUpdate(Location location)
		{
			//
			// Pass a GeoLocation to the native layer
			//
			EmergencyLocationAPI.this.JNIOnLocationUpdate(new GeoLocation(location));
		}

		@Override
		public void onLocationAvailable(boolean isAvailable)
		{
			EmergencyLocationAPI.this.JNIOnLocationAvailability(isAvailable);
		}
	}


	//
	// Called when a location update has been received.
	//

	interface EmergencyLocationListener
	{
		/**
		 * @param location The new location.
		 */
		void onLocationUpdate(Location location);

		/**
		 * @param isAvailable True if at least one provider is currently available
		 */
		void onLocationAvailable(boolean isAvailable);
	}
}
