/*
 * Declares the contract of the @Singleton component: one accessor for the weather repository, plus
 * three methods that fill dependencies into the application and two receivers.
 */
package app.di.component;

import app.main.MainApplication;
import app.weather.data.WeatherRepository;
import app.alarm.WeatherNotificationReceiver;
import app.alarm.WeatherUpdateReceiver;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    /**
     * UiComponentImpl throws NullPointerException if it returns null.
     */
    WeatherRepository getWeatherRepository();

    void injectApplication(MainApplication mainApplication);

    void injectWeatherNotificationReceiver(WeatherNotificationReceiver weatherNotificationReceiver);

    void injectWeatherUpdateReceiver(WeatherUpdateReceiver weatherUpdateReceiver);
}
