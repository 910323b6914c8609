/*
 * Maps an air quality index to one of six bands with the upper bounds 50, 100, 150, 200 and 300.
 * For the band it returns a description string, a short label string or a color resource id, and
 * the three methods must keep identical thresholds.
 */
package app.util;

import android.content.Context;

import com.dorsato.iptv.R;

public class AqiUtils {

    public static String getAqiDescription(Context context, int aqi) {
        int description;

        // Each branch tests only an upper bound, so 151 fails the 150 test and lands in the
        // 151–200 band; negative values fall in the first band and any value above 300 falls in
        // the last.
        if (aqi <= 50) {
            description = R.string.aiq_0_50_des;
        } else if (aqi <= 100) {
            description = R.string.aiq_51_100_des;
        } else if (aqi <= 150) {
            description = R.string.aiq_101_150_des;
        } else if (aqi <= 200) {
            description = R.string.aiq_151_200_des;
        } else if (aqi <= 300) {
            description = R.string.aiq_201_300_des;
        } else {
            description = R.string.aiq_301_500_des;
        }
        return context.getString(description);
    }


    public static String getAqiLabel(Context context, int aqi) {
        int label;
        if (aqi <= 50) {
            label = R.string.aiq_0_50;
        } else if (aqi <= 100) {
            label = R.string.aiq_51_100;
        } else if (aqi <= 150) {
            label = R.string.aiq_101_150;
        } else if (aqi <= 200) {
            label = R.string.aiq_151_200;
        } else if (aqi <= 300) {
            label = R.string.aiq_201_300;
        } else {
            label = R.string.aiq_301_500;
        }
        return context.getString(label);
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    public static int getAqiColor(int aqi) {
        if (aqi <= 50) {
            return R.color.aqi_1;
        } else if (aqi <= 100) {
            return R.color.aqi_2;
        } else if (aqi <= 150) {
            return R.color.aqi_3;
        } else if (aqi <= 200) {
            return R.color.aqi_4;
        } else if (aqi <= 300) {
            return R.color.aqi_5;
        } else {
            return R.color.aqi_6;
        }
    }
}
