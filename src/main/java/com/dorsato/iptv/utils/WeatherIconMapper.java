/*
 * Maps an icon number to one of fourteen still drawables or one of five backgrounds, and builds
 * the radar embed URL from coordinates. The getIconResource overloads differ in kind: three
 * arguments give the icon and two give the background.
 */
package com.dorsato.iptv.utils;

import android.content.Context;

import com.dorsato.iptv.R;

import java.util.Locale;

/**
 * Drawables for AccuWeather icon numbers (1-44; 33-44 are the night variants) and the wind map
 * shown in the radar section.
 */
public class WeatherIconMapper {

    /**
     * The icon for the given number. animated is true where a GifImageView shows the icon and
     * false for RemoteViews (widgets, the ongoing notification), which take still images only;
     * all icons here are still images, so both give the same drawable. Unknown numbers give the
     * cloud.
     */
    public static int getIconResId(Context context, int icon, boolean animated) {
        // Numbers outside the cases, such as 0, 9, 10, 27, 28 or anything above 44, also reach the
        // default.
        switch (icon) {
            case 1:
            case 2:
                return R.drawable.ic_weather_sun;
            case 3:
            case 4:
            case 5:
                return R.drawable.ic_weather_partly_cloudy_day;
            case 11:
                return R.drawable.ic_weather_fog;
            case 12:
            case 13:
            case 14:
            case 18:
            case 39:
            case 40:
                return R.drawable.ic_weather_rain;
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:
                return R.drawable.ic_weather_thunder;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 43:
            case 44:
                return R.drawable.ic_weather_snow;
            case 24:
            case 25:
            case 26:
            case 29:
                // 27 and 28 are not listed, so their icon is the cloud, while getBackgroundImage
                // gives them the snow background.
                return R.drawable.ic_weather_sleet;
            case 30:
                return R.drawable.ic_weather_hot;
            case 31:
                return R.drawable.ic_weather_cold;
            case 32:
                return R.drawable.ic_weather_wind;
            case 33:
            case 34:
                return R.drawable.ic_weather_moon;
            case 35:
            case 36:
            case 37:
                return R.drawable.ic_weather_partly_cloudy_night;
            default:
                // 6, 7, 8 and 38 (mostly cloudy to overcast)
                return R.drawable.ic_weather_cloud;
        }
    }

    /**
     * Gives the same result as getIconResId for every input.
     */
    public static int getIconResource(Context context, int icon, boolean animated) {
        return getIconResId(context, icon, animated);
    }

    /**
     * The picture behind the place header, the same one getBackgroundImage gives.
     */
    public static int getIconResource(Context context, int icon) {
        return getBackgroundImage(context, icon);
    }

    /**
     * One of five pictures: clear day, clear night, cloudy, rain and snow.
     */
    public static int getBackgroundImage(Context context, int icon) {
        // The ranges below don't overlap, so the order of the checks changes no result.
        if ((icon >= 1 && icon <= 5) || icon == 30) {
            return R.drawable.bg_weather_clear_day;
        }
        // The range includes the partly cloudy night icons 35-37, so they share the clear night
        // background.
        if (icon >= 33 && icon <= 37) {
            return R.drawable.bg_weather_clear_night;
        }
        if ((icon >= 12 && icon <= 18) || (icon >= 39 && icon <= 42)) {
            return R.drawable.bg_weather_rain;
        }
        if ((icon >= 19 && icon <= 29) || icon == 43 || icon == 44) {
            return R.drawable.bg_weather_snow;
        }
        // Reached by 6-11, 31, 32, 38 and every unlisted number, so fog, cold and wind icons sit
        // on the cloudy background.
        return R.drawable.bg_weather_cloudy;
    }

    /**
     * Embedded wind map centred on the coordinates. Locale.US keeps the decimal point a dot.
     */
    public static String getRadarUrl(double lat, double lng) {
        // %.4f rounds each coordinate to four decimals, so 48.85661 becomes 48.8566; zoom, level
        // and overlay are fixed.
        return String.format(Locale.US,
                "https://embed.windy.com/embed2.html?lat=%.4f&lon=%.4f&zoom=6&level=surface&overlay=wind&marker=true",
                lat, lng);
    }
}
