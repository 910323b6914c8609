package app.di.component;

import app.main.MainApplication;
import app.weather.data.WeatherRepository;
import app.alarm.WeatherNotificationReceiver;
import app.alarm.WeatherUpdateReceiver;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    /**
     * Despite its name this returns the WeatherRepository, not a Context. UiComponentImpl throws
     * NullPointerException if it returns null.
     */
    WeatherRepository getAppContext();

    void injectApplication(MainApplication mainApplication);

    void injectWeatherNotificationReceiver(WeatherNotificationReceiver weatherNotificationReceiver);

    void injectWeatherUpdateReceiver(WeatherUpdateReceiver weatherUpdateReceiver);
}
