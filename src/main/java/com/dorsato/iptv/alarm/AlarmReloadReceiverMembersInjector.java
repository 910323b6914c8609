/*
 * Assigns AlarmReloadReciver's package-visible repository field, which lets the component inject a
 * receiver instance the system has already created.
 */
package com.dorsato.iptv.alarm;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

public final class AlarmReloadReceiverMembersInjector {
  public static void injectRepository(AlarmReloadReciver instance,
      WeatherRepositoryImpl repository) {
    instance.repository = repository;
  }
}
