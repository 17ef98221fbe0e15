/*
 * Converts between date strings, epoch milliseconds and display text using US-locale
 * SimpleDateFormat patterns. The string overloads of getDate and getTime append a zone name, parse
 * the text as a time in that zone, and then format only the date or only the time in the device
 * zone. itemsTimeFormatter reads the user's zone index from the settings repository and resolves
 * it through Utils. Most methods catch failures, print the trace, and return the input, an empty
 * string or 0.
 */
package ua.draverio.purplevrsnewdesign.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ua.draverio.purplevrsnewdesign.core.App;

/**
 * <p/>
 * util used for date and time manipulation
 */
public class DateUtil {
  /**
   * Four or more M letters select the full month name, so a matching input looks like "May 15,
   * 2016 10:00:00". The zone-aware parsers append " z" to this pattern so they can read a trailing
   * zone name.
   */
  private static final String DATE_PATTERN = "MMMMM dd, yyyy HH:mm:ss";
  private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.US);

  public static long getTimeInMillis(String dateTime) {
    try {
      // sDateFormat has no zone set, so the text is read in the device zone. An unparsable string
      // returns 0, which is the same value as the epoch itself.
      return sDateFormat.parse(dateTime).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * parse long date format to short
   * eg:  10:00AM Today
   * eg:  10:00AM 05/15/2016
   *
   * @param dateTimeInMillis - date in local device time
   */
  public static String getMailDisplayDate(long dateTimeInMillis) {
    String result = "";
    try {
      Calendar today = Calendar.getInstance();
      today.setTimeInMillis(System.currentTimeMillis());
      DateFormat dateFormatter;
      // The cutoff is midnight of the current day. Any time before it gets the full MM/dd/yyyy
      // date. Any time from midnight onward, including future times, gets "Today".
      Calendar todayTime = getToday(today);
      long todayTimeInMillis = todayTime.getTimeInMillis();
      if (todayTimeInMillis > dateTimeInMillis) {
        dateFormatter = new SimpleDateFormat("hh:mma MM/dd/yyyy");
        result = dateFormatter.format(new Date(dateTimeInMillis));
      } else {
        dateFormatter = new SimpleDateFormat("hh:mma 'Today'");
        result = dateFormatter.format(new Date(dateTimeInMillis));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static Calendar getToday(Calendar calendar) {
    Calendar todayTime = Calendar.getInstance();
    todayTime.setTimeInMillis(calendar.getTimeInMillis());
    // Subtracting the hour, minute and second fields reaches midnight of the same day but leaves
    // milliseconds in place. For example, 14:25:10.500 becomes 00:00:00.500.
    todayTime.add(Calendar.HOUR_OF_DAY, -calendar.get(Calendar.HOUR_OF_DAY));
    todayTime.add(Calendar.MINUTE, -calendar.get(Calendar.MINUTE));
    todayTime.add(Calendar.SECOND, -calendar.get(Calendar.SECOND));
    return todayTime;
  }

  public static Calendar getYesterday(Calendar calendar) {
    Calendar yesterday = Calendar.getInstance();
    yesterday.setTimeInMillis(calendar.getTimeInMillis());
    // Stepping back one day first and then clearing the hour, minute and second the same way as
    // getToday yields yesterday's midnight, again with milliseconds kept.
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    yesterday.add(Calendar.HOUR_OF_DAY, -calendar.get(Calendar.HOUR_OF_DAY));
    yesterday.add(Calendar.MINUTE, -calendar.get(Calendar.MINUTE));
    yesterday.add(Calendar.SECOND, -calendar.get(Calendar.SECOND));
    return yesterday;
  }

  /**
   * The text is parsed in the given timeZone, converted to the default zone and only the date
   * part is kept.
   */
  public static String getDate(String dateTime, String timeZone) {
    // on parse failure the input is returned unchanged
    String dateStr = dateTime;
    // convert the time to device time zone
    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN + " z", Locale.US);

    try {
      // The zone name is appended so the " z" pattern can read it. For example, input "May 15,
      // 2016 10:00:00" with zone "PST" is read as that wall-clock time in Pacific standard time.
      Date date = dateFormat.parse(dateTime + " " + timeZone);
      Calendar cal = Calendar.getInstance();
      cal.setTimeZone(TimeZone.getDefault());
      cal.setTimeInMillis(date.getTime());

      // Only the date survives, so a late-evening time in the source zone can land on a different
      // day in the device zone.
      dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
      dateStr = dateFormat.format(new Date(cal.getTimeInMillis()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateStr;
  }

  public static String getDate(Date date, String datePattern) {
    // An invalid datePattern throws here, before the try, and is not caught. A null date fails
    // inside the try and yields an empty string.
    SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
    String dateStr = "";
    try {
      Calendar cal = Calendar.getInstance();
      cal.setTimeZone(TimeZone.getDefault());
      cal.setTimeInMillis(date.getTime());
      dateStr = dateFormat.format(new Date(cal.getTimeInMillis()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateStr;
  }

  public static String getDate(long dateMillis, String timeZone) {
    DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(TimeZone.getTimeZone(timeZone));
    cal.setTimeInMillis(dateMillis);
    return dateFormat.format(cal.getTime());
  }

  public static String getTime(long dateMillis, String timeZone) {
    DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(TimeZone.getTimeZone(timeZone));
    cal.setTimeInMillis(dateMillis);
    return dateFormat.format(cal.getTime());
  }

  public static String getDate(String dateTime) {
    // The text is always treated as Pacific standard time.
    return getDate(dateTime, "PST");
  }

  public static Date getDateObj(String dateTime) {
    // Date(String) throws IllegalArgumentException on text it cannot read, and nothing here
    // catches it.
    return new Date(dateTime);
  }

  public static String getTime(String dateTime, String timeZone) {
    // on parse failure the input is returned unchanged
    String dateStr = dateTime;
    // convert the time to device time zone
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMMM dd, yyyy HH:mm:ss z", Locale.US);

    try {
      // Parses exactly as the zone-aware getDate does, then keeps only the hour and minute with
      // AM/PM in the device zone.
      Date date = dateFormat.parse(dateTime + " " + timeZone);
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(date.getTime());
      dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
      dateStr = dateFormat.format(new Date(cal.getTimeInMillis()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateStr;
  }

  public static String getTime(long dateTime) {
    //need format "hh:mm a"  eg: 10:09 PM
    String dateStr = "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    try {
      dateStr = dateFormat.format(new Date(dateTime));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateStr;
  }

  public static String getTime(String dateTme) {
    // Like getDate(String), this overload fixes the zone to "PST".
    return getTime(dateTme, "PST");
  }

  public static String itemsTimeFormatter(long dateTime, String format) {
    DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
    // The formatter always renders in Pacific time. The shift below moves the instant so that this
    // Pacific rendering shows the wall clock of the user's preferred zone.
    dateFormat.setTimeZone(TimeZone.getTimeZone("US/Pacific"));
    // The stored setting is an index into the sorted display-name list from Utils, and
    // getTimeZoneId turns that name back into a zone ID. An index outside the list throws.
    int timezone = App.Companion.getInstance().getAppComponent().provideSettingsRepository().getTimezone();
    String preferredTimeZoneId = Utils.getTimeZoneId(Utils.getFormattedTimeZonesList().get(timezone));
    // Both offsets are read at the original instant, so daylight saving time is applied separately
    // in each zone.
    int preferredTimeZoneOffset = TimeZone.getTimeZone(preferredTimeZoneId).getOffset(dateTime);

    TimeZone preferredTimeZone = TimeZone.getTimeZone(preferredTimeZoneId);

    //shift dateTime by the difference between the preferred timezone
    //and pacific time to get correct representation.
    dateTime = dateTime + preferredTimeZoneOffset - TimeZone.getTimeZone("US/Pacific").getOffset(dateTime);
    // Worked example: with US/Eastern at UTC-5 and Pacific at UTC-8, the instant moves forward
    // three hours, so the Pacific formatter prints the Eastern wall time.
    Calendar calendar = Calendar.getInstance(preferredTimeZone);
    calendar.setTimeInMillis(dateTime);
    return dateFormat.format(calendar.getTime());
  }
}
