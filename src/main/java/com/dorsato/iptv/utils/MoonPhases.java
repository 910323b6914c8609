/*
 * getMoonImage sorts an age in days into eight pictures. The two date methods find the next moment
 * the cycle reaches one half or zero and format it for display. Each date call reads the clock
 * itself, so two calls can see slightly different moments.
 */
package com.dorsato.iptv.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.dorsato.iptv.R;

/**
 * Moon picture for a moon age and the dates of the next full and new moon, from the mean synodic
 * month counted from the new moon of 2000-01-06 18:14 UTC (a date may be off by up to a day).
 */
public class MoonPhases {

    private static final double SYNODIC_MONTH_DAYS = 29.530588853;
    // 2000-01-06 18:14 UTC
    private static final long NEW_MOON_EPOCH_MS = 947182440000L;
    private static final long DAY_MS = 86400000L;

    private static final int[] MOON_IMAGES = {
            R.drawable.moon_phase_new,
            R.drawable.moon_phase_waxing_crescent,
            R.drawable.moon_phase_first_quarter,
            R.drawable.moon_phase_waxing_gibbous,
            R.drawable.moon_phase_full,
            R.drawable.moon_phase_waning_gibbous,
            R.drawable.moon_phase_last_quarter,
            R.drawable.moon_phase_waning_crescent
    };

    /**
     * One of eight pictures for the age in days since the new moon (0-29); for example 0 gives
     * the new moon, 7 the first quarter, 15 the full moon and 22 the last quarter.
     */
    public static int getMoonImage(Context context, int moonAge) {
        // age / month * 8 counts eighths of the cycle, and + 0.5 centres each bucket on its phase;
        // for example 7 gives 2.40, so first quarter, and 29 gives 8.36, which wraps to new moon.
        int index = (int) Math.floor(moonAge / SYNODIC_MONTH_DAYS * 8 + 0.5);
        // The double modulo also maps negative ages: -3 gives floor(-0.31) = -1, which becomes 7.
        return MOON_IMAGES[(index % 8 + 8) % 8];
    }

    public static String getNextFullMoonDate(Context context) {
        return formatDate(context, nextPhase(0.5));
    }

    public static String getNextNewMoonDate(Context context) {
        return formatDate(context, nextPhase(0));
    }

    /**
     * The first moment after now at which the cycle reaches the given fraction (0 new moon, 0.5
     * full moon).
     */
    private static long nextPhase(double fraction) {
        long now = System.currentTimeMillis();
        double age = ((now - NEW_MOON_EPOCH_MS) / (double) DAY_MS) % SYNODIC_MONTH_DAYS;
        if (age < 0) {
            age += SYNODIC_MONTH_DAYS;
        }
        // For example age 10 with fraction 0.5 gives 14.77 - 10 = 4.77 days, and fraction 0 gives
        // -10, which is lifted to 19.53.
        double daysToGo = fraction * SYNODIC_MONTH_DAYS - age;
        // <= keeps the result strictly after now: at age exactly 0 the next new moon is a full
        // month away.
        if (daysToGo <= 0) {
            daysToGo += SYNODIC_MONTH_DAYS;
        }
        // The cast truncates toward zero and drops less than a millisecond.
        return now + (long) (daysToGo * DAY_MS);
    }

    // Weekday, month and day in the device's locale and time zone, for example "Mon, Jan 6".
    private static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_ALL);
    }
}
