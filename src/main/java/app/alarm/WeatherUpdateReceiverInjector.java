/*
 * Assigns the receiver's package-private repository field directly, so this class must stay in its
 * package.
 */
package app.alarm;

import app.weather.data.WeatherRepositoryImpl;

public final class WeatherUpdateReceiverInjector {
  public static void injectDataRepository(WeatherUpdateReceiver instance,
      WeatherRepositoryImpl dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
