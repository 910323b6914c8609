package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.DayItemMapping;
import com.dorsato.iptv.data.network.model.accuweather.DayWeatherBase;

import io.realm.RealmObject;

/**
 * One half of a forecast day, either day or night. FullDayEntity holds one of these for each half.
 */
public class DayWeatherEntity extends RealmObject {
    private int icon;
    private String iconPhrase;
    private String longPhrase;
    private int precipitationProbability;
    private WindEntity wind;
    private int rainProbability;

    public DayWeatherEntity() {
    }

    private void applyIcon(int icon) {
        this.v2(icon);
    }

    private void applyIconPhrase(String iconPhrase) {
        this.b(iconPhrase);
    }

    private void applyLongPhrase(String longPhrase) {
        this.B0(longPhrase);
    }

    private void applyPrecipitationProbability(int precipitationProbability) {
        this.e(precipitationProbability);
    }

    private void applyRainProbability(int rainProbability) {
        this.k2(rainProbability);
    }



    /**
     * Copies the icon, both phrases and both probabilities from the response. Wind is not touched
     * here and keeps whatever Z last assigned.
     */
    public void bind(DayWeatherBase dayWeather) {
        applyIcon(dayWeather.getIcon());
        applyIconPhrase(dayWeather.getIconPhrase());
        applyLongPhrase(dayWeather.getLongPhrase());
        applyPrecipitationProbability(dayWeather.getPrecipitationProbability());
        applyRainProbability(dayWeather.getRainProbability());
    }



    /**
     * The argument order is icon, icon phrase, long phrase, precipitation, rain, wind. A missing
     * wind is passed on as null, not as an empty mapping.
     */
    public DayItemMapping toMapping() {
        return new DayItemMapping(p1(), a(), m0(), f(), u(),
                U1() != null ? U1().toMapping() : null
        );
    }

    public void v2(int icon) {
        this.icon = icon;
    }

    public int p1() {
        return icon;
    }

    public void b(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public String a() {
        return iconPhrase;
    }

    public void e(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public int f() {
        return precipitationProbability;
    }

    public void k2(int rainProbability) {
        this.rainProbability = rainProbability;

    }

    public int u() {
        return rainProbability;
    }

    public void B0(String longPhrase) {
        this.longPhrase = longPhrase;
    }

    public String m0() {
        return longPhrase;
    }

    public void Z(WindEntity wind) {
        this.wind = wind;
    }

    public WindEntity U1() {
        return wind;
    }
}
