/*
 * Gson fills six fields from a day or night JSON object, and the DayPart overrides expose them a
 * second way. getPhrase returns the long phrase, getWeatherText the icon phrase, and
 * getWeatherIcon the icon, so each pair of getters always agrees.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.DayPart;
import com.google.gson.annotations.SerializedName;

/**
 * The day or night half of a daily forecast.
 */
public class DayWeatherBase extends DayPart {
    @SerializedName("Icon")
    private int icon;

    @SerializedName("IconPhrase")
    private String iconPhrase;

    @SerializedName("LongPhrase")
    private String longPhrase;

    /**
     * The probabilities are ints, so a missing key leaves 0, which looks the same as a forecast of
     * 0.
     */
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    @SerializedName("RainProbability")
    private int rainProbability;

    @SerializedName("SnowProbability")
    private int snowProbability;

    public int getIcon() {
        return icon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public String getLongPhrase() {
        return longPhrase;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    @Override
    public int getRainProbability() {
        return rainProbability;
    }

    @Override
    public int getSnowProbability() {
        return snowProbability;
    }

    @Override
    public String getPhrase() {
        return longPhrase;
    }

    @Override
    public int getWeatherIcon() {
        return icon;
    }

    @Override
    public String getWeatherText() {
        return iconPhrase;
    }
}
