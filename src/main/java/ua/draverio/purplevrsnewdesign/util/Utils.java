/*
 * The static block builds the zone list once: US zone IDs plus Puerto Rico, sorted by a display
 * name that drops the "US/" and "America/" prefixes and turns underscores into spaces.
 * getFormattedTimeZonesList returns those display names in the same order, so one index addresses
 * the same zone in both lists. getTimeZoneId maps a display name back to an ID. The class also
 * counts digits and converts colors.
 */
package ua.draverio.purplevrsnewdesign.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    private static List<String> sTimeZones = new ArrayList<>();

    static {

        for (String timeZone : new ArrayList<>(Arrays.asList(TimeZone.getAvailableIDs()))) {

            // contains is used rather than startsWith, so any ID holding "US/" anywhere in it
            // qualifies.
            if (timeZone.contains("US/") || timeZone.contains("America/Puerto_Rico")) {
                sTimeZones.add(timeZone);
            }

            if (timeZone.equals("US/Pacific")) {
                sTimeZones.add("US/Pacific" + "-New");
            }
        }

        // Sorting by display name, not by raw ID, keeps the formatted list alphabetical while
        // staying index-aligned with the raw list.
        Collections.sort(sTimeZones, (timezone, mtimezone) -> getFormattedTimeZone(timezone).compareTo(getFormattedTimeZone(mtimezone)));
    }

    public static int getDigitCountFromString(String string) {

        int count = 0;

        char[] chars = string.toCharArray();

        for (int i = 0; i < chars.length; i++) {

            if (Character.isDigit(chars[i])) {
                count++;
            }
        }

        return count;
    }

    public static List<String> getTimeZonesList() {
        // Returns the shared static list itself, not a copy.
        return sTimeZones;
    }

    private static String getFormattedTimeZone(String timeZone) {
        return timeZone.replace("US/", "").replace("America/", "").replace("_", " ").trim();
    }

    public static List<String> getFormattedTimeZonesList() {

        List<String> formattedTimeZones = new ArrayList<>(getTimeZonesList());

        for (int i = 0; i < formattedTimeZones.size(); i++) {
            formattedTimeZones.set(i, getFormattedTimeZone(formattedTimeZones.get(i)));
        }

        return formattedTimeZones;
    }

    public static String getTimeZoneId(String strTimeZone) {

        List<String> TimeZones = new ArrayList<>(Utils.getTimeZonesList());

        for (String timeZone : TimeZones) {

            // The last matching entry wins. For example, "Pacific" matches both "US/Pacific" and
            // the later "US/Pacific-New", and stripping "-New" then gives "US/Pacific". A name
            // with no match comes back with only "-New" removed.
            if (timeZone.contains(strTimeZone.replace(" ", "_"))) {
                strTimeZone = timeZone;
            }
        }
        return strTimeZone.replace("-New", "").trim();
    }

    public static String getHexCode(int color) {

        // Alpha is dropped, so opaque red 0xFFFF0000 gives "#FF0000".
        return String.format(Locale.getDefault(), "#%02X%02X%02X", Color.red(color),
                Color.green(color), Color.blue(color));
    }

    public static int getColor(float hue, float saturation, float value) {
        float[] hsvColor = {hue, saturation, value};

        // Color.HSVToColor takes hue in degrees from 0 to 360 and saturation and value from 0 to
        // 1, and it returns a fully opaque color.
        return Color.HSVToColor(hsvColor);
    }

    public static boolean isDeviceSupported() {
        return true;
    }
}
