package us.dorvobex.sdk.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;

/**
 * Android LocationManager client wrapper, running as Background Service Task.
 * Used when Google Play Services are not available.
 */
class AndroidLocationReporterTask extends EmergencyLocationService.LocationReporterTask
{
    private static final int tTrace = Debug.registerTraceModule("SDK-AndroidReporterTask");

    //  create a handler thread for scheduling the location service
    private final HandlerThread mHandlerThread = new HandlerThread("location");

    //  handler used to register the listener with the location manager
    private final Handler mHandler;

    private final LocationManager mLocationManager;

    //  the providers used, satellite first
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    //  listener used to receive location updates, passed to the location manager
    private final LocationListener mLocationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(@NonNull Location location)
        {
            onLocationReported(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider)
        {
            reportAvailability();
        }

        @Override
        public void onProviderDisabled(@NonNull String provider)
        {
            reportAvailability();
        }
    };


    /**
     * Default constructor, starts the location updates.
     *
     * @param theApplicationContext    the application context for the location manager and permissions
     * @param thePluginImplementation  the location listener to send updates
     */
    AndroidLocationReporterTask(@NonNull Context theApplicationContext,
                                @NonNull EmergencyLocationAPI.EmergencyLocationListener thePluginImplementation) throws APIException
    {
        super(theApplicationContext, thePluginImplementation);

        mLocationManager = (LocationManager) theApplicationContext.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null)
            throw new APIException(SDKResult.HAPIRET_NOT_AVAILABLE);

        //  start the thread and create the handler for the location manager to use
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mHandler.post(this::startLocationUpdatesIfPermitted);
    }

    /**
     * Starts the location updates from the satellite and network providers, after reporting the last known
     * location. Runs on the handler thread; retries every 10 seconds until a location permission
     * is granted.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdatesIfPermitted()
    {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
         && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            mHandler.postDelayed(this::startLocationUpdatesIfPermitted, 10000L);
        else
        {
            try
            {
                Location lastLocation = null;
                for (String provider : PROVIDERS)
                {
                    if (!mLocationManager.getAllProviders().contains(provider))
                        continue;
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime()))
                        lastLocation = location;
                    mLocationManager.requestLocationUpdates(provider, 30000L, 0.0f, mLocationListener, mHandler.getLooper());
                }
                onLocationReported(lastLocation);
                reportAvailability();
                Debug.trace(tTrace, Debug.Level.RESULT, "Location Updates Started");
            }
            catch (Exception e)
            {
                Debug.trace(tTrace, Debug.Level.ERROR, "Failed to start location updates: " + e);
            }
        }
    }

    private void reportAvailability()
    {
        boolean available = false;
        for (String provider : PROVIDERS)
            available |= mLocationManager.isProviderEnabled(provider);
        Debug.trace(tTrace, Debug.Level.EVENT, "Location Available = " + available);
        mListener.onLocationAvailable(available);
    }

    /**
     * Called to report a captured location.  This will be sent to the listener.
     *
     * @param theLocationCaptured   the location captured
     */
    private void onLocationReported(@Nullable Location theLocationCaptured)
    {
        if (theLocationCaptured == null)
            return;
        logLocation(tTrace, theLocationCaptured);
        mListener.onLocationUpdate(theLocationCaptured);
    }

    /**
     * Stops the location updates.
     */
    @Override
    void stop()
    {
        Debug.trace(tTrace, Debug.Level.ACTION, "Stopping updates..");
        mLocationManager.removeUpdates(mLocationListener);
        //  stop the thread
        mHandlerThread.quitSafely();
        Debug.trace(tTrace, Debug.Level.RESULT, "Stopped updates");
    }
}
