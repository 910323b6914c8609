/*
 * Holds one half-day, day or night, of a daily forecast. bind copies the plain values from a
 * DayWeatherBase response, setWind attaches a WindEntity separately, and toMapping turns the
 * stored values into a DayItemMapping. FullDayEntity creates two of these per day and calls only
 * bind, so when a day is built that way its wind stays null and toMapping passes null for it.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.DayItemMapping;
import com.dorsato.iptv.data.network.model.accuweather.DayWeatherBase;

import io.realm.RealmObject;

public class DayWeatherEntity extends RealmObject {
    private int icon;
    private String iconPhrase;
    private String longPhrase;
    private int precipitationProbability;
    /**
     * Only setWind writes this link; bind leaves it as it was.
     */
    private WindEntity wind;
    private int rainProbability;

    public DayWeatherEntity() {
    }

    /**
     * Each private apply method forwards one value to its public setter, and only bind calls them.
     */
    private void applyIcon(int icon) {
        this.setIcon(icon);
    }

    private void applyIconPhrase(String iconPhrase) {
        this.setIconPhrase(iconPhrase);
    }

    private void applyLongPhrase(String longPhrase) {
        this.setLongPhrase(longPhrase);
    }

    private void applyPrecipitationProbability(int precipitationProbability) {
        this.setPrecipitationProbability(precipitationProbability);
    }

    private void applyRainProbability(int rainProbability) {
        this.setRainProbability(rainProbability);
    }



    /**
     * Copies the icon, both phrases and both probabilities from the response. Wind is not touched
     * here and keeps whatever setWind last assigned.
     */
    public void bind(DayWeatherBase dayWeather) {
        applyIcon(dayWeather.getIcon());
        applyIconPhrase(dayWeather.getIconPhrase());
        applyLongPhrase(dayWeather.getLongPhrase());
        applyPrecipitationProbability(dayWeather.getPrecipitationProbability());
        applyRainProbability(dayWeather.getRainProbability());
    }



    /**
     * Arguments go in the order icon, icon phrase, long phrase, precipitation probability, rain
     * probability, then the wind mapping. That mapping is null when no wind is linked, so an
     * entity without wind maps without throwing.
     */
    public DayItemMapping toMapping() {
        return new DayItemMapping(getIcon(), getIconPhrase(), getLongPhrase(), getPrecipitationProbability(), getRainProbability(),
                getWind() != null ? getWind().toMapping() : null
        );
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setIconPhrase(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public void setRainProbability(int rainProbability) {
        this.rainProbability = rainProbability;

    }

    public int getRainProbability() {
        return rainProbability;
    }

    public void setLongPhrase(String longPhrase) {
        this.longPhrase = longPhrase;
    }

    public String getLongPhrase() {
        return longPhrase;
    }

    public void setWind(WindEntity wind) {
        this.wind = wind;
    }

    public WindEntity getWind() {
        return wind;
    }
}
