package us.dorvobex.sdk.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.Time;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.MultipleNotificationManagerAPI;
import us.dorvobex.sdk.receiver.AbstractLocalReceiverBase;
import us.dorvobex.sdk.util.Text;

/**
 * This class must not perform any network activity, this responsibility is the location reporter's.
 * Full stop.
 * <p>
 * Service responsible for maintaining emergency services location reporting.
 * <p>
 * The goal of this service is to provide regular location updates for emergency services.
 * It should do only the following:
 * <ul>
 * <li>Must not perform any network activity</li>
 * <li>Must only provide location updates</li>
 * <li>Must be persistent</li>
 * </ul>
 */
@SuppressWarnings("JavaDoc")
public class EmergencyLocationService extends Service
{
	// Trace library
	private static final int tTrace = Debug.registerTraceModule("SDK-LocationService");

	// Service Notification ID for use with Notification Manager and Start Foreground
	private static final MultipleNotificationManagerAPI.NotificationID mServiceNotificationID = MultipleNotificationManagerAPI.NotificationID.EmergencyLocationService;

	// Recorded at initialisation
	private static final boolean isPlayServicesAvailable = isPlayServicesAvailable();
	/**
	 * Both flags are fixed when the class loads; if the SDK service is not yet running then, Play
	 * Services is reported as unavailable for the life of the process.
	 */
	private static final boolean isAndroidAvailable = isAndroidAvailable();

	/**
	 * Static so the API side can find the live service without binding; it is set in onCreate and
	 * cleared last in onDestroy.
	 */
	private static EmergencyLocationService sInstance = null;
	private LocationReporterTask mLocationReporterTask = null;
	private EmergencyLocationAPI.EmergencyLocationListener mEmergencyLocationListener = null;


	/**
	 * This service does not use binding.
	 *
	 * @param intent Our own intent.
	 * @return Nothing.
	 */
	@Override
	public IBinder onBind(Intent intent)
	{
		throw new UnsupportedOperationException("Binding is not required for foreground Service");
	}


	static boolean isAvailable()
	{
		// True if either backend could supply locations; onCreate prefers Play Services and falls
		// back to Android.
		return (isPlayServicesAvailable || isAndroidAvailable);
	}

	synchronized void registerLocationCallback(EmergencyLocationAPI.EmergencyLocationListener listener)
	{
		// First registration wins; a different listener must unregister the current one before it
		// can take its place.
		if (mEmergencyLocationListener == null)
		{
			mEmergencyLocationListener = listener;
		}
	}

	synchronized void unregisterLocationCallback(EmergencyLocationAPI.EmergencyLocationListener listener)
	{
		// Identity comparison, so a stale listener cannot clear a newer one.
		if (mEmergencyLocationListener == listener)
		{
			mEmergencyLocationListener = null;
		}
	}


	//
	// Determine at runtime if Google Play Services are available.
	//

	private static boolean isPlayServicesAvailable()
	{
		// This function can be called before onCreate(), so the running SDKService is used as
		// the context.
		try
		{
			SDKService service = SDKService.getInstance();
			if (null == service)
			{
				Debug.trace(tTrace, Debug.Level.ERROR, "Cannot check for Play Services because SDKService is not running!");
				return false;
			}


			// Passing the SDK service as the context is needed because this runs from a static
			// initialiser, possibly before any instance of this service exists.
			int errorcode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(service);
			if (ConnectionResult.SUCCESS == errorcode)
			{
				Debug.trace(tTrace, Debug.Level.ALWAYS, "Play Services are available on this device");
				return true;
			}

			Debug.trace(tTrace, Debug.Level.ERROR, "Play Services are not available on this device = " + Text.interpretItem(errorcode, ConnectionResult.class, ""));
		}
		catch (Throwable e)
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Play Services are not available on this device = " + e);
		}

		return false;
	}


	private static boolean isAndroidAvailable()
	{
		try
		{
			// Throwable is caught so that a LinkageError, not just ClassNotFoundException, also
			// yields false.
			Class.forName("android.location.LocationManager");
			Debug.trace(tTrace, Debug.Level.ALWAYS, "Android Location is available on this device");
			return true;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			Debug.trace(tTrace, Debug.Level.ERROR, "Android Location not available on this device");
			return false;
		}
	}


	/**
	 * This is called on the main thread, so we must not perform any long-lived actions.
	 * <p>
	 * This service must make use of startForeground(), as this is the only way a it will achieve
	 * a higher priority and remain resident.
	 *
	 * @param intent  The request that resulted in this service being created
	 * @param flags   The flags - ignored.
	 * @param startId The request ID - ignored.
	 * @return This informs the OS to not restart the service if it's killed by the OS.
	 */
	@Override
	@SuppressWarnings({"ConstantConditions", "ConstantIfStatement"})
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Debug.trace(tTrace, Debug.Level.ACTION, "onStartCommand()");

		//
		// If I'm not available, there's no point running.
		//

		if (!isAvailable())
		{
			// stopSelf() does not return from this method, so the foreground step below still
			// runs; the platform requires it after startService on recent versions.
			stopSelf();
		}

		//
		// Notify the world that I'm running.
		//
		// This must happen as quickly as possible as it is user facing feedback.
		//
		SDKService service = SDKService.getInstance();
		MultipleNotificationManagerAPI notificationAPI = ((service == null) ? null : service.getNotificationAPI());
		if (null == notificationAPI)
		{
			stopSelf();
			// This is thrown on the main thread, so without a notification handler the start fails
			// loudly instead of running as a background service without a notification.
			throw new RuntimeException("Emergency Location service cannot start without new notification handler");
		}

		// The enum ordinal is used as the notification id; onDestroy cancels the same id, so the
		// two must stay in step.
		startForeground(mServiceNotificationID.ordinal(), notificationAPI.createNotification(this, mServiceNotificationID));
		// If the OS kills the service it is not restarted; reporting resumes only through another
		// startLocationReporting().
		return START_NOT_STICKY;
	}


	//
	//	When this service is first created as a result of becoming enabled, onCreate()
	//  starts the location reporting.
	//

	@Override
	public void onCreate()
	{
		//
		// This method must announce to the world as quickly as possible that the service is up an
		// running
		//

		super.onCreate();
		// Set before the tasks are built so that isReporting() is already true while the first
		// callbacks arrive.
		sInstance = this;

		//
		// Let's create an appropriate location reporter task, with a preference for Google.
		// Android Location support is only used as a fallback.
		//

		if (isPlayServicesAvailable)
		{
			try
			{
				mLocationReporterTask = new PlayServicesLocationReporterTask(this, new EmergencyLocationAPI.EmergencyLocationListener()
				{
					@Override
					public void onLocationUpdate(Location location)
					{
						// Callbacks may come before the API registers its listener; those updates
						// are dropped and logged.
						if (mEmergencyLocationListener == null)
						{
							Debug.trace(tTrace, Debug.Level.ERROR, "Location Update - NO LISTENER");
						}
						else
						{
							mEmergencyLocationListener.onLocationUpdate(location);
						}
					}

					@Override
					public void onLocationAvailable(boolean isAvailable)
					{
						Debug.trace(tTrace, Debug.Level.EVENT, "Location Available = " + isAvailable + ((mEmergencyLocationListener == null) ? "NO LISTENER" : ""));
						if (mEmergencyLocationListener != null)
						{
							mEmergencyLocationListener.onLocationAvailable(isAvailable);
						}
					}
				});
			}
			catch (Exception exception)
			{
				//noinspection CallToPrintStackTrace
				exception.printStackTrace();
			}
		}

		// The Android backend is tried when Play Services is absent or its task constructor threw.
		if ((mLocationReporterTask == null) && isAndroidAvailable)
		{
			try
			{
				mLocationReporterTask = new AndroidLocationReporterTask(this, new EmergencyLocationAPI.EmergencyLocationListener()
				{
					@Override
					public void onLocationUpdate(Location location)
					{
						if (mEmergencyLocationListener == null)
						{
							Debug.trace(tTrace, Debug.Level.ERROR, "Location Update - NO LISTENER");
						}
						else
						{
							mEmergencyLocationListener.onLocationUpdate(location);
						}
					}

					@Override
					public void onLocationAvailable(boolean isAvailable)
					{
						Debug.trace(tTrace, Debug.Level.EVENT, "Location Available = " + isAvailable + ((mEmergencyLocationListener == null) ? "NO LISTENER" : ""));
						if (mEmergencyLocationListener != null)
						{
							mEmergencyLocationListener.onLocationAvailable(isAvailable);
						}
					}
				});

			}
			catch (Exception exception)
			{
				//noinspection CallToPrintStackTrace
				exception.printStackTrace();
			}
		}

		if (mLocationReporterTask == null)
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Failed to instantiate a suitable LocationReporter");
			// The running broadcast is skipped, yet sInstance stays set until onDestroy runs.
			stopSelf();
			return;
		}

		Debug.trace(tTrace, Debug.Level.EVENT, "onCreate()");

		// Inform anyone interested that we are running
		Bundle state = new Bundle();
		state.putBoolean(BroadcastReceiver.STATE_EXTRA, true);

		LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
		bm.sendBroadcast(new Intent(BroadcastReceiver.BROADCAST_EVENT).putExtras(state));
	}


	static EmergencyLocationService getInstance()
	{
		return sInstance;
	}


	/**
	 * Called after the service has terminated. Independently of how it terminated.
	 */
	@Override
	public void onDestroy()
	{
		Debug.trace(tTrace, Debug.Level.EVENT, "onDestroy()");

		//
		// Stop the location updates
		//
		if (null != mLocationReporterTask)
		{
			mLocationReporterTask.stop();
		}
		// Nulled even when stop() was not called, so a second onDestroy cannot stop the task
		// twice.
		mLocationReporterTask = null;

		// Inform anyone interested that we have stopped
		Bundle state = new Bundle();
		state.putBoolean(BroadcastReceiver.STATE_EXTRA, false);

		LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
		bm.sendBroadcast(new Intent(BroadcastReceiver.BROADCAST_EVENT).putExtras(state));


		// Clear the service notification if it hasn't already gone.
		//
		SDKService service = SDKService.getInstance();
		MultipleNotificationManagerAPI notificationAPI = ((service == null) ? null : service.getNotificationAPI());
		if (null != notificationAPI)
		{
			notificationAPI.removeNotification(this, mServiceNotificationID);
		}

		// Be very aggressive - also cancel the notification directly.
		//
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (notificationManager != null)
		{
			notificationManager.cancel(mServiceNotificationID.ordinal());
		}

		super.onDestroy();
		// Cleared after super.onDestroy(), so the stopped broadcast above is sent while
		// isReporting() still reports true.
		sInstance = null;
	}


	//
	// A common listener adapter class for the service state broadcasts
	//

	static class BroadcastReceiver extends AbstractLocalReceiverBase<EmergencyLocationStateListener>
	{
		static final String BROADCAST_EVENT = "us.dorvobex.sdk.service.location_service_event_broadcast";
		static final String STATE_EXTRA = "running";


		public BroadcastReceiver()
		{
			super(new String[]{BROADCAST_EVENT});
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			Bundle extras = intent.getExtras();
			// An intent without extras is ignored; a missing running flag is treated as stopped.
			if ((null != extras) && (null != mListener))
			{
				try
				{
					// Exceptions from the listener are caught so that one faulty listener does not
					// break broadcast delivery.
					mListener.onServiceRunning(extras.getBoolean(STATE_EXTRA, false));
				}
				catch (Exception e)
				{
					//noinspection CallToPrintStackTrace
					e.printStackTrace();
				}
			}
		}
	}

	interface EmergencyLocationStateListener
	{
		void onServiceRunning(boolean isRunning);
	}


	//
	// Base class for the location reporter implementations.
	//

	abstract static class LocationReporterTask
	{
		// These are instantiated only by descendant classes
		protected Context mContext;
		protected EmergencyLocationAPI.EmergencyLocationListener mListener;

		protected LocationReporterTask(Context context, EmergencyLocationAPI.EmergencyLocationListener listener)
		{
			mContext = context;
			mListener = listener;
		}

		protected void logLocation(int tTrace, Location location)
		{
			StringBuilder logMessage = new StringBuilder();
			if (location.isFromMockProvider())
			{
				logMessage.append("Mock");
			}

			logMessage.append('(').append(location.getLatitude()).append(',').append(location.getLongitude());
			if (!location.hasAltitude())
			{
				logMessage.append("?)");
			}
			else
			{
				logMessage.append(',').append(location.getAltitude()).append(')');
			}

			Float verticalError = null;
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && location.hasVerticalAccuracy())
			{
				verticalError = location.getVerticalAccuracyMeters();
			}

			if (location.hasAccuracy() || (null != verticalError))
			{
				logMessage.append(", error = (");
				if (!location.hasAccuracy())
				{
					logMessage.append("?,?,");
				}
				else
				{
					// Horizontal accuracy is printed twice to match the latitude/longitude error
					// pair sent to the native layer.
					logMessage.append(location.getAccuracy()).append(',').append(location.getAccuracy()).append(",");
				}

				if (null == verticalError)
				{
					logMessage.append("?)");
				}
				else
				{
					logMessage.append(verticalError).append(')');
				}
			}

			// Times are formatted in UTC, so log lines compare equally across device time zones.
			Time utcTime = new Time("UTC");
			utcTime.set(location.getTime());

			logMessage.append(" at ").append(utcTime.format("%Y-%m-%d %H:%M:%S (%Z)"));
			Debug.trace(tTrace, Debug.Level.STREAM1, "location = " + logMessage);
		}


		//
		// Stop the location reporter.
		//

		abstract void stop();
	}
}
