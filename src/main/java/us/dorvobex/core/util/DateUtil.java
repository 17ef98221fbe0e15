package us.dorvobex.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Static helpers that turn server date strings and epoch milliseconds into display text. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between threads. Parse failures are
 * printed and swallowed, so callers get a fallback value instead of an exception.
 */
public class DateUtil {

    /**
     * Shows a time for today, "Yesterday" for the day before, and "MM/dd" for anything older. The
     * input must have no zone, since " PST" is appended before parsing. If parsing fails, the
     * input string comes back unchanged.
     */
    public static String getUserDisplayDate(String inputDate) {

        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd, yyyy HH:mm:ss z", Locale.US);
        String outDate = inputDate;

        try {

            // create calendar for the current time
            Calendar toDayCalendar = Calendar.getInstance();
            toDayCalendar.setTimeInMillis(System.currentTimeMillis());

            // The suffix must match the "z" field of the pattern, so the input is always read as
            // Pacific standard time, even in summer.
            Date dateInput = sdfInput.parse(inputDate + " PST");

            Calendar inputDateCal = Calendar.getInstance();
            inputDateCal.setTimeInMillis(dateInput.getTime());

            // if today time -> hh:mm AM
            // if yesterday time -> Yesterday
            // if older -> 03/27

            Calendar toDayCal = getToday(toDayCalendar);
            Calendar yesterdayCal = getYesterday(toDayCalendar);

            // if older than yesterday
            if (yesterdayCal.getTimeInMillis() > inputDateCal.getTimeInMillis()) {
                SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd", Locale.US);
                outDate = sdfDate.format(new Date(inputDateCal.getTimeInMillis()));
            }
            else if (yesterdayCal.getTimeInMillis() < inputDateCal.getTimeInMillis() &&
                    toDayCal.getTimeInMillis() > inputDateCal.getTimeInMillis()) {
                outDate = "Yesterday";
            }
            // if today
            else outDate = getTime(inputDate);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDate;
    }

    /**
     * This pattern has no zone field, so the text is read in the device's default zone. On a parse
     * failure it returns 0, which callers cannot tell apart from the epoch.
     */
    public static long getTimeInMillis(String inputDate) {
        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd, yyyy HH:mm:ss", Locale.US);

        try{
            Date dateInput = sdfInput.parse(inputDate);

            return dateInput.getTime();
        }
        catch(ParseException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Formats epoch milliseconds as "hh:mma MM/dd/yyyy" before local midnight and "hh:mma Today"
     * from midnight on. For example, 3:05 PM today gives "03:05PM Today". Times in the future also
     * count as Today.
     */
    public static String getMailDisplayDate(long inputDate) {

        String outDate = "";

        try {
            // create calendar for the current time
            Calendar toDayCalendar = Calendar.getInstance();
            toDayCalendar.setTimeInMillis(System.currentTimeMillis());

            Calendar toDayCal = getToday(toDayCalendar);

            // check wheter input time is more earlier than today's time -> display like xx/xx/xxxx
            // otherwise diaplay Today
            if(toDayCal.getTimeInMillis() > inputDate) {
                // No locale is passed, so the AM/PM marker follows the device's default locale.
                SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mma MM/dd/yyyy");
                outDate = sdfDate.format(new Date(inputDate));
            }
            else {
                SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mma 'Today'");
                outDate = sdfDate.format(new Date(inputDate));
            }

        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDate;
    }

    /**
     * Works like getMailDisplayDate but on a zone-less string. The zone suffix comes from
     * detectCurrentTimeZone. If parsing fails, the input string is returned unchanged.
     */
    public static String getTestDate(String inputDate) {

        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd, yyyy HH:mm:ss z", Locale.US);
        String outDate = inputDate;

        try {
            // create calendar for the current time
            Calendar toDayCalendar = Calendar.getInstance();
            toDayCalendar.setTimeInMillis(System.currentTimeMillis());

            // get today date without time
            Calendar toDayCal = getToday(toDayCalendar);
            Calendar input = Calendar.getInstance();

            Date dateInput = sdfInput.parse(inputDate + detectCurrentTimeZone());
            Logger.INSTANCE.i("tz", "input date = " + dateInput);
            input.setTimeInMillis(dateInput.getTime());

            if(toDayCal.getTimeInMillis() > dateInput.getTime()) {
                SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mma MM/dd/yyyy", Locale.US);
                outDate = sdfDate.format(new Date(input.getTimeInMillis()));
            }
            else {
                SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mma 'Today'", Locale.US);
                outDate = sdfDate.format(new Date(input.getTimeInMillis()));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDate;
    }

    /**
     * Returns a copy moved back to 00:00:00 of the same day. Milliseconds are not cleared, so the
     * result keeps the current millisecond value, between 0 and 999. The argument itself is not
     * modified.
     */
    public static Calendar getToday(Calendar currentCal){

        Calendar calToday = Calendar.getInstance();

        calToday.setTimeInMillis(currentCal.getTimeInMillis());

        // The current hour, minute and second are subtracted with add(), not set(). On a
        // daylight-saving change day, subtracting the hours can land one hour away from the real
        // midnight.
        calToday.add(Calendar.HOUR_OF_DAY, -currentCal.get(Calendar.HOUR_OF_DAY));
        calToday.add(Calendar.MINUTE, -currentCal.get(Calendar.MINUTE));
        calToday.add(Calendar.SECOND, -currentCal.get(Calendar.SECOND));

        return calToday;
    }

    /**
     * Same as getToday, but first steps back one day on the calendar. DAY_OF_MONTH rolls over
     * month and year boundaries, so a current date of March 1 gives the last day of February.
     */
    public static Calendar getYesterday(Calendar currentCal){

        Calendar calToday = Calendar.getInstance();
        calToday.setTimeInMillis(currentCal.getTimeInMillis());
        calToday.add(Calendar.DAY_OF_MONTH, -1);
        calToday.add(Calendar.HOUR_OF_DAY, -currentCal.get(Calendar.HOUR_OF_DAY));
        calToday.add(Calendar.MINUTE, -currentCal.get(Calendar.MINUTE));
        calToday.add(Calendar.SECOND, -currentCal.get(Calendar.SECOND));

        return calToday;
    }

    /**
     * This method receives date like ( September 4, 2014 17:22:10 ), parses it in the given
     * time zone and formats it as a date only
     *
     * @param inputDate
     * @param timezone
     * @return date in outputFormat : February 06, 2015
     */
    public static String getDate(String inputDate, String timezone) {

        // "MMMMM" accepts full month names such as "September" when parsing. "dd" also accepts one
        // digit, so "September 4" parses.
        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd, yyyy HH:mm:ss z", Locale.US);
        String outDate = inputDate;

        try {
            // The timezone must be a zone ID or abbreviation that the "z" field can parse, such as
            // "PST". A null timezone is appended as the text "null", which fails to parse, so the
            // input is returned unchanged.
            Date date = sdfInput.parse(inputDate + " " + timezone);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());

            SimpleDateFormat sdfDate = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
            // The instant is formatted in the device's default zone, so the day shown can differ
            // from the day written in the input.
            outDate = sdfDate.format(new Date(calendar.getTimeInMillis()));
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDate;
    }

    public static String getDate(long inputDate) {

        String outDate = "";

        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
            outDate = sdfDate.format(new Date(inputDate));

        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDate;

    }

    public static String getDate(String inputDate) {
        return getDate(inputDate, "PST");
    }

    /**
     * This method receives date-time like ( September 4, 2014 17:22:10 ), parses it in the given
     * time zone and formats it as a time only
     *
     * @param inputDate
     * @param timezone
     * @return date in outputFormat : 05:00 PM
     */
    public static String getTime(String inputDate, String timezone) {

        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd, yyyy HH:mm:ss z", Locale.US);
        String outDateTime = inputDate;

        try {
            Date date = sdfInput.parse(inputDate + " " + timezone);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());

            // The result is in the device's default zone. For example, "September 4, 2014
            // 17:22:10" read as PST prints as "05:22 PM" on a device set to PST.
            SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mm a", Locale.US);
            outDateTime = sdfDate.format(new Date(calendar.getTimeInMillis()));

        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDateTime;
    }

    public static String getTime(long inputDate) {

        String outDate = "";

        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mm a", Locale.US);
            outDate = sdfDate.format(new Date(inputDate));

        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return outDate;

    }

    public static String getTime(String inputDate) {
        return getTime(inputDate, "PST");
    }

    /**
     * Returns " PDT" or " PST", each with a leading space: by the listed dates for the years 2016
     * to 2020, and by the Pacific zone's daylight time now for every other year.
     */
    private static String detectCurrentTimeZone() {

        String currentTimeZone = "";

        Calendar calendarStartDate = Calendar.getInstance();
        Calendar calendarEndDate = Calendar.getInstance();
        Calendar current = Calendar.getInstance();

        switch (current.get(Calendar.YEAR)) {

            // The start and end dates keep the current time of day, because set(year, month, day)
            // leaves the time fields alone. So the switch happens at that hour on the boundary
            // day, not at 2 AM.
            case 2016:
                // set start date of dey save time
                calendarStartDate.set(2016, Calendar.MARCH, 13);

                // set end date of dey save time
                calendarEndDate.set(2016, Calendar.NOVEMBER, 6);

                // system datetime must be more than Sunday, 13 March 2016 and less than Sunday, 6 November 2016
                if (System.currentTimeMillis() > calendarStartDate.getTimeInMillis() &&
                        System.currentTimeMillis() < calendarEndDate.getTimeInMillis()) {

                    // then daylight saving state will be PDT
                    currentTimeZone = " PDT";
                } else {

                    // otherwise daylight saving state will be PST
                    currentTimeZone = " PST";
                }
                break;
            case 2017:
                // set start date of dey save time
                calendarStartDate.set(2017, Calendar.MARCH, 12);

                // set end date of dey save time
                calendarEndDate.set(2017, Calendar.NOVEMBER, 5);

                // system datetime must be more than Sunday, 12 March 2017 and less than Sunday, 5 November 2017
                if (System.currentTimeMillis() > calendarStartDate.getTimeInMillis() &&
                        System.currentTimeMillis() < calendarEndDate.getTimeInMillis()) {

                    // then daylight saving state will be PDT
                    currentTimeZone = " PDT";
                } else {

                    // otherwise daylight saving state will be PST
                    currentTimeZone = " PST";
                }

                break;
            case 2018:

                // set start date of dey save time
                calendarStartDate.set(2018, Calendar.MARCH, 11);

                // set end date of dey save time
                calendarEndDate.set(2018, Calendar.NOVEMBER, 4);

                // system datetime must be more than Sunday, 11 March 2018 and less than Sunday, 4 November 2018
                if (System.currentTimeMillis() > calendarStartDate.getTimeInMillis() &&
                        System.currentTimeMillis() < calendarEndDate.getTimeInMillis()) {

                    // then daylight saving state will be PDT
                    currentTimeZone = " PDT";
                } else {

                    // otherwise daylight saving state will be PST
                    currentTimeZone = " PST";
                }

                break;
            case 2019:

                // set start date of dey save time
                calendarStartDate.set(2019, Calendar.MARCH, 10);

                // set end date of dey save time
                calendarEndDate.set(2019, Calendar.NOVEMBER, 3);

                // system datetime must be more than Sunday, 10 March 2019 and less than Sunday, 3 November 2019
                if (System.currentTimeMillis() > calendarStartDate.getTimeInMillis() &&
                        System.currentTimeMillis() < calendarEndDate.getTimeInMillis()) {

                    // then daylight saving state will be PDT
                    currentTimeZone = " PDT";
                } else {

                    // otherwise daylight saving state will be PST
                    currentTimeZone = " PST";
                }
                break;

            case 2020:

                // set start date of dey save time
                calendarStartDate.set(2020, Calendar.MARCH, 8);

                // set end date of dey save time
                calendarEndDate.set(2020, Calendar.NOVEMBER, 1);

                // system datetime must be more than Sunday, 8 March 2020 and less than Sunday, 1 November 2020
                if (System.currentTimeMillis() > calendarStartDate.getTimeInMillis() &&
                        System.currentTimeMillis() < calendarEndDate.getTimeInMillis()) {

                    // then daylight saving state will be PDT
                    currentTimeZone = " PDT";
                } else {

                    // otherwise daylight saving state will be PST
                    currentTimeZone = " PST";
                }
                break;
            default:
                // Any other year: PDT while the Pacific zone keeps daylight time now, else PST.
                currentTimeZone = TimeZone.getTimeZone("America/Los_Angeles").inDaylightTime(new Date()) ? " PDT" : " PST";
                break;


        }


        return currentTimeZone;
    }

    /**
     * This method receives date like ( September 4, 2014 overall time ), which need to be converted
     * to long format
     *
     * @param date in inputFormat : September 4, 2014 overall time e.g (September 7, 2014 11:07:07)
     * @return long type converted date , e.g (1410123998679)
     */
    public static long getConvertDate(String date) {
        // "HH" is the 24-hour field and the pattern has no AM/PM marker. So "11:07:07" reads as
        // morning, and "13:00:00" reads as 1 PM. There
        // is no space after the comma, so "September 7, 2014" still parses only because the number
        // parse skips leading whitespace.
        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd,yyyy HH:mm:ss", Locale.US);
        long outDate = 0L;

        try {
            Date dateInput = sdfInput.parse(date);
            outDate = dateInput.getTime();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return outDate;
    }

    public static long getConvertDate(String date, String timezone) {
        // The timezone is appended with a space to feed the "z" field. On failure the result is
        // 0L.
        SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd,yyyy HH:mm:ss z", Locale.US);
        long outDate = 0L;

        try {
            Date dateInput = sdfInput.parse(date + " " + timezone);
            outDate = dateInput.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outDate;
    }

    /**
     * This method gets the time between two dates
     *
     * @param dateStart as text, e.g (September 7, 2014 11:07:07)
     * @param dateEnd as text, e.g (September 7, 2014 11:07:07)
     * @return call duration in milliseconds
     */
    public static long getCallDuration(String dateStart, String dateEnd) {

        long duration = 0L;

        try {

            SimpleDateFormat sdfInput = new SimpleDateFormat("MMMMM dd,yyyy HH:mm:ss", Locale.US);

            Date dateInput = sdfInput.parse(dateStart);
            Date dateInputEnd = sdfInput.parse(dateEnd);

            duration = dateInputEnd.getTime() - dateInput.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return duration;
    }

    /*
     * timestamp is assumed to be UTC/GMT and will be converted to local time when formatted
     */
    public static String formatToLocalTime(String pattern, long timestamp) {
        // The offset is the default zone's current offset from UTC, such as -28800000 for PST. It
        // is only logged and plays no part in the result.
        DateTime utcTime = new DateTime();
        DateTime curDateTime = new LocalDateTime(utcTime).toDateTime(DateTimeZone.UTC);
        long curMillis = utcTime.getMillis();
        long offset = curDateTime.getMillis() - curMillis;
        Logger.INSTANCE.i("PHXA-517", "formatToLocalTime timestamp: " + timestamp);
        Logger.INSTANCE.i("PHXA-517", "formatToLocalTime offset: " + offset);
        DateTimeFormatter dtf = DateTimeFormat.forPattern(pattern).withLocale(Locale.US);
        DateTime dateTime = new DateTime(timestamp);
        // Formatting happens in the JVM default zone, using a Locale.US formatter for month and
        // day names.
        DateTime dateTimeLocal = dateTime.withZone(DateTimeZone.getDefault());
        Logger.INSTANCE.i("PHXA-517", "formatToLocalTime result: " + dateTimeLocal.toString(dtf));
        return dateTimeLocal.toString( dtf );
    }

}
