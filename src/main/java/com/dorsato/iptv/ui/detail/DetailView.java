/*
 * Operations the detail presenter performs on its page: one show call per section, each passing
 * the page id and repository so the section loads its own data, plus one call that switches the
 * visibility of all sections.
 */
package com.dorsato.iptv.ui.detail;

import com.dorsato.iptv.ui.base.MvpView;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.custom.section.SectionRefresher;

public interface DetailView extends MvpView {
    void showHourlyForecast(String id, WeatherRepository repository);

    void showMoon(String id, WeatherRepository repository);

    void showSun(String id, WeatherRepository repository);

    void showWind(String id, WeatherRepository repository);

    void showDetails(String id, WeatherRepository repository);

    void showRadar(String id, WeatherRepository repository);

    /**
     * Only the photo section gets a refresher, which lets it request a reload of the page.
     */
    void showPhoto(String id, WeatherRepository repository, SectionRefresher refresher);

    void showSevenDayForecast(String id, WeatherRepository repository);

    void showAirQuality(String id, WeatherRepository repository);

    void showPrecipitation(String id, WeatherRepository repository);

    /**
     * The flags arrive in this fixed order from the feature settings; swapping two of the booleans
     * would still compile.
     */
    void setSectionVisibility(boolean photos, boolean detail, boolean next24h, boolean next7days, boolean precipitation, boolean airquality, boolean sun, boolean moon, boolean radar, boolean wind);
}
