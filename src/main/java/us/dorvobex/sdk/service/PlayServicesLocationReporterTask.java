package us.dorvobex.sdk.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;

/**
 * Google Fused Location Provider client wrapper, running as Background Service Task.
 */
class PlayServicesLocationReporterTask extends EmergencyLocationService.LocationReporterTask
{
    private static final int tTrace = Debug.registerTraceModule("SDK-GMSReporterTask");

    //  create a handler thread for scheduling the location service
    private final HandlerThread mHandlerThread = new HandlerThread("location");

    //  handler used to register callback with location service
    private final Handler mHandler;

    //  callback used to receive location updates, passed to location provider
    private final LocationCallback mLocationCallback = new LocationCallback()
    {
        @Override
        public void onLocationResult(@NonNull LocationResult result)
        {
            // Only the most recent location of a batch is forwarded; earlier ones in the result
            // are dropped.
            onLocationReported(result.getLastLocation());
        }

        @Override
        public void onLocationAvailability(@NonNull LocationAvailability availability)
        {
            Debug.trace(tTrace, Debug.Level.EVENT, "Location Available = " + availability.isLocationAvailable());
            // Passes availability changes straight to the listener as they arrive.
            mListener.onLocationAvailable(availability.isLocationAvailable());
        }
    };


    static
    {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "PlayServicesLocationReporterTask.loaded");
    }


    /**
     * Default constructor, starts the location updates.
     *
     * @param theApplicationContext    the application context for GMS and permissions
     * @param thePluginImplementation  the location listener to send updates
     */
    PlayServicesLocationReporterTask(@NonNull Context theApplicationContext,
                                     @NonNull EmergencyLocationAPI.EmergencyLocationListener thePluginImplementation) throws APIException
    {
        super(theApplicationContext, thePluginImplementation);

        var service = SDKService.getInstance();
        // The SDK service must already exist; without it the handler thread is never started.
        if (service == null)
            throw new APIException(SDKResult.HAPIRET_NOT_INITIALIZED);

        //  start the thread and create the handler (async) for the GMS location client to use
        mHandlerThread.start();
        // The looper exists only after start(), so the thread must be started first.
        mHandler = new Handler(mHandlerThread.getLooper());
        //  from here on, any API calls MUST use the handler (on specific thread)
        mHandler.post(this::startLocationUpdatesIfPermitted);
    }

    /**
     * Starts the location updates, first by requesting the last know location, and then by
     * setting up the {@link LocationRequest}.
     * <p>
     * Runs on the handler thread; retries every 10 seconds until a location permission is granted.
     */
    private void startLocationUpdatesIfPermitted()
    {
        //  if permission not yet granted, try again later
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
         && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            mHandler.postDelayed(this::startLocationUpdatesIfPermitted, 10000L);
        else
        {
            // Reached once either fine or coarse location is granted; the check and retry above
            // otherwise repeat every 10000 ms (10 s) on the handler thread.
            FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(mContext);

            //  immediately try to get the existing location, once granted permission
            fusedClient.getLastLocation()
                .addOnSuccessListener(this::onLocationReported)
                .addOnFailureListener(e -> Debug.trace(tTrace, Debug.Level.ERROR, "Failed to get Last Known location: " + e));

            //  build location request to get updates - now we have permission
            var request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(30000L)
                .setInterval(30000L)
                .setMaxWaitTime(45000L);

            //  now schedule for further updates
            final var status = fusedClient.requestLocationUpdates(request, mLocationCallback, mHandler.getLooper());

            //  and get status of update delivery to know if should trigger
            status.addOnSuccessListener(v -> Debug.trace(tTrace, Debug.Level.RESULT, "Location Updates Started"))
                  .addOnFailureListener(e -> Debug.trace(tTrace, Debug.Level.ERROR, "Failed to get Last Known location: " + e));
        }
    }


    /**
     * Called to report a captured location.  This will be sent to the listener.
     *
     * @param theLocationCaptured   the location captured
     */
    private void onLocationReported(@Nullable Location theLocationCaptured)
    {
        // getLastLocation() can succeed with no location, so null is ignored here.
        if (theLocationCaptured == null)
            return;
        logLocation(tTrace, theLocationCaptured);
        mListener.onLocationUpdate(theLocationCaptured);
    }

    /**
     * Stops the location update subscription.
     */
    @Override
    void stop()
    {
        // removeLocationUpdates must be given the same callback instance that was registered for
        // updates.
        Debug.trace(tTrace, Debug.Level.ACTION, "Stopping updates..");
        //  use the same provider as to request for updates, so get here to stop the updates
        LocationServices.getFusedLocationProviderClient(mContext)
            .removeLocationUpdates(mLocationCallback);
        //  stop the thread
        mHandlerThread.quitSafely();
        Debug.trace(tTrace, Debug.Level.RESULT, "Stopped updates");
    }
}
