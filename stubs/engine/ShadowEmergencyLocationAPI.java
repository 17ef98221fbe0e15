// Stand-in for the native location side behind us.dorvobex.sdk.service.EmergencyLocationAPI (its JNI methods), under Robolectric.
package engine;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine keeps the device's dispatchable location for 911 routing: initialised with at least
 * one location provider, it starts the SDK's location reporting, and it holds what the reporting
 * hands it (the locations, whether one is available). Deinitialised, it stops the reporting.
 */
@Implements(className = "us.dorvobex.sdk.service.EmergencyLocationAPI", isInAndroidSdk = false)
public class ShadowEmergencyLocationAPI {

    /** The locations the engine was given, oldest first, as {latitude, longitude}. */
    public static final List<double[]> locations = new CopyOnWriteArrayList<>();
    /** Whether a location provider is available, as last reported; null before any report. */
    public static volatile Boolean available;

    @RealObject private Object api;

    @Implementation
    protected void JNIInitialiseLocationAPI(int emergencyMethods) {
        locations.clear();
        available = null;
        // Reporting starts once the API is constructed (the call comes from its constructor).
        if (emergencyMethods != 0) {
            new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(api, "startLocationReporting"));
        }
    }

    @Implementation
    protected void JNIDeinitialiseLocationAPI() {
        ReflectionHelpers.callInstanceMethod(api, "stopLocationReporting");
    }

    @Implementation
    protected void JNIOnLocationAvailability(boolean isAvailable) {
        available = isAvailable;
    }

    @Implementation
    protected void JNIOnLocationUpdate(@org.robolectric.annotation.ClassName("us.dorvobex.sdk.service.EmergencyLocationAPI$GeoLocation") Object location) {
        double latitude = ReflectionHelpers.getField(location, "mLatitude");
        double longitude = ReflectionHelpers.getField(location, "mLongitude");
        locations.add(new double[]{latitude, longitude});
    }
}
