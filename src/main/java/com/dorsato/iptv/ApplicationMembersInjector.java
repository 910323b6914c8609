/*
 * Static setters that assign ApplicationImpl's package-visible @Inject fields one at a time, so
 * those fields must stay non-private for these assignments to compile.
 */
package com.dorsato.iptv;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class ApplicationMembersInjector {
  public static void injectWeatherRepository(ApplicationImpl instance,
      WeatherRepositoryImpl weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectCalligraphyConfig(ApplicationImpl instance,
      CalligraphyConfig calligraphyConfig) {
    instance.calligraphyConfig = calligraphyConfig;
  }
}
