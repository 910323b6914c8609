/*
 * Assigns AlarmReceiver's package-visible repository field, so a receiver instance created by the
 * system can be injected after construction.
 */
package com.dorsato.iptv.alarm;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

public final class AlarmReceiverMembersInjector {
  public static void injectRepository(AlarmReceiver instance,
      WeatherRepositoryImpl repository) {
    instance.repository = repository;
  }
}
