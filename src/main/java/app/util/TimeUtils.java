package app.util;

import android.content.Context;
import android.text.format.DateUtils;

import lib.android.time.util.DateFormatting;
import lib.time.core.DateTimeValue;
import lib.time.core.TimeZoneOffset;
import lib.time.core.format.DateTimePatterns;
import lib.time.core.format.PatternFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {

    public static String formatTimestamp(Context context, int timestamp) {
        DateTimeValue dateTime = DateTimeValue.now().withZone(TimeZoneOffset.forOffsetMillis(timestamp));
        return DateFormatting.formatDateTime(
                context, dateTime, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String formatTime(Context context, boolean is12HourMode, TimeZoneOffset dateTimeZone) {
        PatternFormatter formatter;
        DateTimeValue dateTime = DateTimeValue.now();
        if (!is12HourMode) {
            formatter = DateTimePatterns.ofPattern("HH:mm");
            // A null zone leaves the zone from DateTimeValue.now() unchanged.
            if (dateTimeZone == null)
                return dateTime.format(formatter);
            else
                return dateTime.withZone(dateTimeZone).format(formatter);
        } else {
            formatter = DateTimePatterns.ofPattern("hh:mm a");
            if (dateTimeZone == null)
                return dateTime.format(formatter);
            else
                return dateTime.withZone(dateTimeZone).format(formatter);
        }
    }

    public static String formatFullDateTime(Context context, String dt) {
        DateTimeValue dateTime = new DateTimeValue(dt);
        return DateFormatting.formatDateTime(
                context, dateTime,
                DateUtils.FORMAT_NUMERIC_DATE);
    }

    public static String formatDateTime(Context context, String dateTime) {

        return DateFormatting.formatDateTime(
                context, new DateTimeValue(dateTime),
                DateUtils.FORMAT_SHOW_DATE);

    }


    /**
     * Reads the trailing offset of the string. "+05:30" gives 5*3600000 + 30*60000 = 19800000, and
     * "-03:00" gives -10800000. No offset, or "Z", gives 0.
     */
    public static int getOffsetMillis(String dt) {
        int offsetMillis = 0;
        String offsetVal = extractOffset(dt);
        // "Z" means UTC, which has no offset
        if (offsetVal != null && !offsetVal.equals("Z")) {
            String sign = offsetVal.substring(0, 1);
            // The fixed positions rely on the exact sign-HH:MM form that extractOffset matches,
            // with the colon at index 3.
            String hour = offsetVal.substring(1, 3);
            String min = offsetVal.substring(4, 6);
            offsetMillis = Integer.valueOf(hour) * 60 * 60 * 1000 + Integer.valueOf(min) * 60 * 1000;
            if (!sign.equals("+"))
                offsetMillis *= -1;
        }
        return offsetMillis;
    }

    public static String formatTimeHm(String dt) {
        int offset = TimeUtils.getOffsetMillis(dt);
        // Prints the time in the string's own offset, not the device zone.
        DateTimeValue dateTime = new DateTimeValue(dt).withZone(TimeZoneOffset.forOffsetMillis(offset));
        PatternFormatter formatter = DateTimePatterns.ofPattern("HH:mm");
        return formatter.print(dateTime);
    }

    public static String formatTimeStyled(String dt, boolean is12HourMode) {

        int offset = TimeUtils.getOffsetMillis(dt);
        DateTimeValue dateTime = new DateTimeValue(dt).withZone(TimeZoneOffset.forOffsetMillis(offset));
        String pattern;

        // In 12-hour mode only the hour and the AM/PM marker are printed, for example "3 PM".
        if (!is12HourMode)
            pattern = "HH:mm";
        else
            pattern = "h a";

        PatternFormatter formatter = DateTimePatterns.ofPattern(pattern);
        return formatter.print(dateTime);

    }

    private static String extractOffset(String dt) {
        String offset = null;
        // Anchored at the end, so only an offset that closes the string counts. A string without
        // one yields null.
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
        return DateFormatting.isToday(new DateTimeValue(dateTime));
    }

    public static String getWeekdayShort(String dateTime) {
        // EEE gives the abbreviated weekday name, for example "Mon".
        PatternFormatter formatter = DateTimePatterns.ofPattern("EEE");
        return formatter.print(new DateTimeValue(dateTime));
    }


    /**
     * The argument is an offset from UTC in milliseconds, for example 3600000 for one hour ahead.
     */
    public static String formatHourMinute(int timeZoneOffset) {
        DateTimeValue dateTime = DateTimeValue.now().withZone(TimeZoneOffset.forOffsetMillis(timeZoneOffset));
        PatternFormatter formatter = DateTimePatterns.ofPattern("HH:mm");
        return formatter.print(dateTime);
    }



    public static String formatDateOrDash(Context context, String dateTime) {
        // Null input gives "--" instead of being parsed.
        return null!=dateTime?DateFormatting.formatDateTime(
                context, new DateTimeValue(dateTime),
                DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_SHOW_WEEKDAY)
                : "--";
    }
}
