/*
 * Holds one app-wide place location in an eagerly created singleton and computes the straight-line
 * distance between two places. Coordinates arrive as strings and are parsed to doubles before
 * measuring.
 */
package ua.draverio.purplevrsnewdesign.util;

import android.location.Location;

import ua.draverio.purplevrsnewdesign.model.GooglePlace;

public class LocationUtil {

    private static LocationUtil instance = new LocationUtil();
    private GooglePlace.Location location;

    public static LocationUtil getInstance() {
        return instance;
    }

    private LocationUtil() {
    }

    public GooglePlace.Location getLocation() {
        return location;
    }

    public void setLocation(GooglePlace.Location location) {
        this.location = location;
    }

    public static double distanceBetweenInMiles(GooglePlace.Location location, GooglePlace.Location target) {
        float[] results = new float[1];
        // A coordinate string that is not a number throws NumberFormatException.
        Location.distanceBetween(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()),
                Double.parseDouble(target.getLatitude()), Double.parseDouble(target.getLongitude()), results);
        // distanceBetween fills results with meters. Multiplying by 39.370078 inches per meter and
        // dividing by 63360 inches per mile gives miles, so 1609.344 m becomes about 1.0.
        return results[0] * 39.370078 / 63360;
    }
}
