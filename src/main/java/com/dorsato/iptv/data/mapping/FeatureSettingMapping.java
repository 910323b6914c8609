/*
 * Ten final booleans, one per detail-page section, are set once in the constructor and read back
 * through is-getters with no logic, so an instance cannot change after construction.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Read-only switches of the detail page sections, in the order FeatureSettingEntity.toMapping
 * passes them; the eleventh switch has no section.
 */
public class FeatureSettingMapping {

    private final boolean photos;
    private final boolean detail;
    private final boolean next24h;
    private final boolean next7days;
    private final boolean preciptation;
    private final boolean airquality;
    private final boolean sun;
    private final boolean moon;
    private final boolean radar;
    private final boolean wind;

    /**
     * All arguments are boolean and positional, so a swapped pair compiles and silently toggles
     * the wrong section. The order is photos, detail, next24h, next7days, precipitation, air
     * quality, sun, moon, radar, wind, the same order as the ten flags of
     * FeaturePresenter.saveSettings and FeatureView.setSwitches.
     */
    public FeatureSettingMapping(boolean photos, boolean detail, boolean next24h, boolean next7days,
                                 boolean preciptation, boolean airquality, boolean sun, boolean moon,
                                 boolean radar, boolean wind, boolean unused) {
        this.photos = photos;
        this.detail = detail;
        this.next24h = next24h;
        this.next7days = next7days;
        this.preciptation = preciptation;
        this.airquality = airquality;
        this.sun = sun;
        this.moon = moon;
        this.radar = radar;
        this.wind = wind;
    }

    public boolean isPhotos() {
        return photos;
    }

    public boolean isDetail() {
        return detail;
    }

    public boolean isNext24h() {
        return next24h;
    }

    public boolean isNext7days() {
        return next7days;
    }

    public boolean isPreciptation() {
        return preciptation;
    }

    public boolean isAirquality() {
        return airquality;
    }

    public boolean isSun() {
        return sun;
    }

    public boolean isMoon() {
        return moon;
    }

    public boolean isRadar() {
        return radar;
    }

    public boolean isWind() {
        return wind;
    }
}
