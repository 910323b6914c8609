/*
 * Writes the application's two package-private injected fields directly, one method per field, so
 * this class must stay in MainApplication's package.
 */
package app.main;

import app.weather.data.WeatherRepositoryImpl;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class MainApplicationInjector {
  public static void injectCalligraphyConfig(MainApplication instance,
      CalligraphyConfig calligraphyConfig) {
    instance.calligraphyConfig = calligraphyConfig;
  }

  public static void injectDataRepository(MainApplication instance,
      WeatherRepositoryImpl dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
