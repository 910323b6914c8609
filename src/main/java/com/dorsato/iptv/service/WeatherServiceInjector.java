/*
 * Stores the given WeatherRepositoryImpl in a WeatherService instance's repository field by direct
 * field assignment.
 */
package com.dorsato.iptv.service;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

public final class WeatherServiceInjector {
  public static void injectRepository(WeatherService instance, WeatherRepositoryImpl repository) {
    instance.repository = repository;
  }
}
