/*
 * Declares the application-wide injection contract under the @Singleton scope. It has one accessor
 * for the WeatherRepository and member-injection methods for the application, the background and
 * weather services, four widget providers and two alarm receivers.
 */
package com.dorsato.iptv.component;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.alarm.AlarmReceiver;
import com.dorsato.iptv.alarm.AlarmReloadReciver;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.BackgroundService;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.widget.WidgetProvider1x1;
import com.dorsato.iptv.widget.WidgetProvider4x1_1;
import com.dorsato.iptv.widget.WidgetProvider4x1_2;
import com.dorsato.iptv.widget.WidgetProvider4x1_3;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    /**
     * UiComponentImpl calls this once for every presenter it builds and rejects a null result, so
     * an implementation must never return null here.
     */
    WeatherRepository getAppDependency();

    void injectApplication(ApplicationImpl application);


    void injectWeatherService(WeatherService weatherService);

    void injectWidgetProvider1x1(WidgetProvider1x1 widgetProvider1x1);

    void injectBackgroundService(BackgroundService backgroundService);

    void injectWidgetProvider4x1_1(WidgetProvider4x1_1 widgetProvider4x1_1);

    void injectWidgetProvider4x1_2(WidgetProvider4x1_2 widgetProvider4x1_2);

    void injectWidgetProvider4x1_3(WidgetProvider4x1_3 widgetProvider4x1_3);

    void injectAlarmReceiver(AlarmReceiver alarmReceiver);

    void injectAlarmReloadReceiver(AlarmReloadReciver alarmReloadReciver);
}
