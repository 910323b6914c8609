/*
 * Formats dates and times with Joda-Time, mostly from ISO-8601 strings that may end in a UTC
 * offset or "Z". new DateTime parses such a string into the default zone. The methods that must
 * show the source's own wall-clock time therefore read its offset through getOffsetMillis, which
 * uses extractOffset, and reapply it with withZone. Other methods format the current time in a
 * given offset or zone, or format dates through the Android date utilities for the Context's
 * locale.
 */
package app.util;

import android.content.Context;

import net.danlew.android.joda.DateUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {

    public static String formatTimestamp(Context context, int offsetMillis) {
        // The offset is in milliseconds, so 3600000 gives the date one hour east of UTC.
        DateTime dateTime = DateTime.now().withZone(DateTimeZone.forOffsetMillis(offsetMillis));
        return DateUtils.formatDateTime(
                context, dateTime, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String formatTime(Context context, boolean is12HourMode, DateTimeZone dateTimeZone) {
        DateTimeFormatter formatter;
        DateTime dateTime = DateTime.now();
        // The branches differ only in pattern: "HH:mm" gives a 24-hour time such as 15:05, while
        // "hh:mm a" gives 03:05 with an AM/PM marker.
        if (!is12HourMode) {
            formatter = DateTimeFormat.forPattern("HH:mm");
            // A null zone leaves the zone from DateTime.now() unchanged.
            if (dateTimeZone == null)
                return dateTime.toString(formatter);
            else
                return dateTime.withZone(dateTimeZone).toString(formatter);
        } else {
            formatter = DateTimeFormat.forPattern("hh:mm a");
            if (dateTimeZone == null)
                return dateTime.toString(formatter);
            else
                return dateTime.withZone(dateTimeZone).toString(formatter);
        }
    }

    public static String formatFullDateTime(Context context, String dt) {
        // A string that is not a parseable ISO time makes this throw IllegalArgumentException.
        DateTime dateTime = new DateTime(dt);
        return DateUtils.formatDateTime(
                context, dateTime,
                DateUtils.FORMAT_NUMERIC_DATE);
    }

    public static String formatDateTime(Context context, String dateTime) {

        return DateUtils.formatDateTime(
                context, new DateTime(dateTime),
                DateUtils.FORMAT_SHOW_DATE);

    }


    public static int getOffsetMillis(String dt) {
        // A string with no trailing offset, or one ending in Z, yields 0.
        int offsetMillis = 0;
        String offsetVal = extractOffset(dt);
        // "Z" means UTC, which has no offset
        if (offsetVal != null && !offsetVal.equals("Z")) {
            String sign = offsetVal.substring(0, 1);
            // The fixed positions assume the form "+HH:MM", with the sign at 0, hours at 1–2, the
            // colon at 3 and minutes at 4–5; for "+05:30" this gives 5·3600000 + 30·60000 =
            // 19800000.
            String hour = offsetVal.substring(1, 3);
            String min = offsetVal.substring(4, 6);
            offsetMillis = Integer.valueOf(hour) * 60 * 60 * 1000 + Integer.valueOf(min) * 60 * 1000;
            // For "-03:00" the sign turns 10800000 into -10800000.
            if (!sign.equals("+"))
                offsetMillis *= -1;
        }
        return offsetMillis;
    }

    public static String formatTimeHm(String dt) {
        int offset = TimeUtils.getOffsetMillis(dt);
        // Reapplying the string's own offset prints the time written in the string rather than the
        // device's local time.
        DateTime dateTime = new DateTime(dt).withZone(DateTimeZone.forOffsetMillis(offset));
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        return formatter.print(dateTime);
    }

    public static String formatTimeStyled(String dt, boolean is12HourMode) {

        int offset = TimeUtils.getOffsetMillis(dt);
        DateTime dateTime = new DateTime(dt).withZone(DateTimeZone.forOffsetMillis(offset));
        String pattern;

        // "h a" prints only the hour and a marker, so 15:40 becomes 3 with a PM marker whose text
        // depends on the locale.
        if (!is12HourMode)
            pattern = "HH:mm";
        else
            pattern = "h a";

        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        return formatter.print(dateTime);

    }

    private static String extractOffset(String dt) {
        String offset = null;
        // Anchored at the end, so only an offset that closes the string matches.
        String pattern = "(?:[+-]\\d{2}:\\d{2}|Z)$";

        Pattern r = Pattern.compile(pattern);
        // Now create matcher object.
        Matcher m = r.matcher(dt);
        if (m.find()) {
            offset = m.group();
        }
        return offset;
    }

    public static boolean isToday(String dateTime) {
        // Parsing converts to the default zone, so "today" is judged in the device's zone.
        return DateUtils.isToday(new DateTime(dateTime));
    }

    public static String getWeekdayShort(String dateTime) {
        // The weekday is taken in the default zone after parsing, not in the string's own offset.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE");
        return formatter.print(new DateTime(dateTime));
    }


    public static String formatHourMinute(int timeZoneOffset) {
        DateTime dateTime = DateTime.now().withZone(DateTimeZone.forOffsetMillis(timeZoneOffset));
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        return formatter.print(dateTime);
    }



    public static String formatDateOrDash(Context context, String dateTime) {
        // Null input gives "--" instead of throwing.
        return null!=dateTime?DateUtils.formatDateTime(
                context, new DateTime(dateTime),
                DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_SHOW_WEEKDAY)
                : "--";
    }
}
