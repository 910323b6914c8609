/*
 * Sets the receiver's package-private repository field directly, so this class must stay in the
 * receiver's package.
 */
package app.alarm;

import app.weather.data.WeatherRepositoryImpl;

public final class WeatherNotificationReceiverInjector {
  public static void injectDataRepository(WeatherNotificationReceiver instance,
      WeatherRepositoryImpl dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
