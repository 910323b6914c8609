/*
 * Stores the given WeatherRepositoryImpl in a BackgroundService instance's repository field by
 * direct field assignment.
 */
package com.dorsato.iptv.service;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

public final class BackgroundServiceInjector {
  public static void injectRepository(BackgroundService instance, WeatherRepositoryImpl repository) {
    instance.repository = repository;
  }
}
