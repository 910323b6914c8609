/*
 * Turns one Calendar instant into the Moon's elongation in the constructor and stores it. The lit
 * percentage, the 0-7 phase index and the phase name are all derived from that stored value, so
 * each instance stays fixed to one moment.
 */
package com.dorsato.iptv.utils;

import java.util.Calendar;

/**
 * Moon phase at the moment of a calendar, from the Moon's elongation from the Sun (low-precision
 * series: mean elongation plus the main periodic terms, good to about an hour of phase).
 */
public class MoonPhaseCalculator {

    /**
     * Ordered to match getPhaseIndex, so PHASE_NAMES[getPhaseIndex()] names the current phase.
     */
    private static final String[] PHASE_NAMES = {
            "New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous",
            "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"
    };

    // Elongation in degrees, 0 at new moon, 90 at first quarter, 180 at full moon.
    private final double elongation;

    /**
     * Only the instant is used, so the calendar's time zone does not change the result.
     */
    public MoonPhaseCalculator(Calendar calendar) {
        // Days from the J2000.0 epoch (2000-01-01 12:00 UTC), in Julian centuries.
        double jd = calendar.getTimeInMillis() / 86400000.0 + 2440587.5;
        double t = (jd - 2451545.0) / 36525.0;

        // Each angle grows linearly with t and is cut to 0-360 degrees before conversion, which
        // keeps the sine arguments small.
        double d = Math.toRadians(normalize(297.8501921 + 445267.1114034 * t));
        double m = Math.toRadians(normalize(357.5291092 + 35999.0502909 * t));
        double mm = Math.toRadians(normalize(134.9633964 + 477198.8675055 * t));

        // Phase angle (Sun-Moon-Earth); 180 at new moon, 0 at full moon.
        double phaseAngle = 180 - Math.toDegrees(d)
                - 6.289 * Math.sin(mm)
                + 2.100 * Math.sin(m)
                - 1.274 * Math.sin(2 * d - mm)
                - 0.658 * Math.sin(2 * d)
                - 0.214 * Math.sin(2 * mm)
                - 0.110 * Math.sin(d);
        // phaseAngle is 180 minus the corrected angle, so elongation is that angle mod 360; for
        // example phaseAngle 180 gives 0 (new), 0 gives 180 (full) and -10 gives 190 (waning).
        elongation = normalize(180 - phaseAngle);
    }

    /**
     * Lit part of the disc in percent, positive while waxing and negative while waning: 0 at new
     * moon, 50 at first quarter, 100 (or -100) at full moon, -50 at last quarter.
     */
    public double getPhase() {
        double illuminated = (1 - Math.cos(Math.toRadians(elongation))) / 2 * 100;
        // Exactly 180 counts as waxing, so full moon returns +100.
        return elongation <= 180 ? illuminated : -illuminated;
    }

    /**
     * 0 new moon, 1 waxing crescent, 2 first quarter, 3 waxing gibbous, 4 full moon, 5 waning
     * gibbous, 6 last quarter, 7 waning crescent; each covers 45 degrees of elongation centred on
     * its phase.
     */
    public int getPhaseIndex() {
        // elongation lies in [0, 360), so the floor is 0-8 and % 8 folds 8 back to 0; for example
        // 350 gives 8.28, so index 0, and 100 gives 2.72, so index 2.
        return (int) Math.floor(elongation / 45 + 0.5) % 8;
    }

    public String getPhaseName(double index) {
        // Rounds and wraps any index into 0-7: 2.5 gives 3, 8 gives 0 and -1 gives 7.
        int i = ((int) Math.round(index) % 8 + 8) % 8;
        return PHASE_NAMES[i];
    }

    private static double normalize(double degrees) {
        // Java's % keeps the sign, so -30 stays -30 and is lifted to 330, while 725 gives 5.
        double d = degrees % 360;
        return d < 0 ? d + 360 : d;
    }
}
