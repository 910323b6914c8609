/*
 * Calls the presenter makes on a detail page: one show method per section, each giving that
 * section the repository and place id, plus one visibility toggle.
 */
package com.core.imosys.ui.detail;

import app.ui.base.MvpView;
import app.weather.data.WeatherRepository;

import com.core.imosys.ui.custom.section.SectionRefreshable;

public interface DetailMvpView extends MvpView {

    void showRadarSection(String pageId, WeatherRepository controller);

    void showHourlySection(String pageId, WeatherRepository controller);

    void showSunSection(String pageId, WeatherRepository controller);

    void showPrecipitationSection(String pageId, WeatherRepository controller);

    void showDetailSection(String pageId, WeatherRepository controller);

    void showMoonSection(String pageId, WeatherRepository controller);

    void showWindSection(String pageId, WeatherRepository controller);

    /**
     * The callback lets the photo section ask for a refresh.
     */
    void showPhotoSection(String pageId, WeatherRepository controller, SectionRefreshable callback);

    /**
     * Flags are positional in the order photo, detail, hourly, future, precipitation, air, sun,
     * moon, radar, wind; swapping two shows the wrong section.
     */
    void setSectionVisibility(boolean photo, boolean detail, boolean hourly,
                              boolean future, boolean prec, boolean air, boolean sun, boolean moon, boolean radar, boolean wind);

    void showForecastSection(String placeId, WeatherRepository controller);

    void showAirSection(String placeId, WeatherRepository controller);
}
