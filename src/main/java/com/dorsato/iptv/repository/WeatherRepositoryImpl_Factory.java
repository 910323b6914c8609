/*
 * A Dagger Factory that builds a WeatherRepositoryImpl by taking one value from each of its four
 * providers. It does no caching itself, so each get() constructs a new instance.
 */
package com.dorsato.iptv.repository;

import android.content.Context;

import com.core.imosys.data.network.ApiHelper;
import com.dorsato.iptv.repository.local.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryImpl_Factory implements Factory<WeatherRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> localSourceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<com.dorsato.iptv.db.repository.WeatherRepository> preferencesProvider;

  public WeatherRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ApiService> localSourceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<com.dorsato.iptv.db.repository.WeatherRepository> preferencesProvider) {

    this.localSourceProvider = localSourceProvider;

    this.contextProvider = contextProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WeatherRepositoryImpl get() {
    // Provider values must be passed in the constructor's parameter order: context, localSource,
    // apiHelper, preferences.
    return new WeatherRepositoryImpl(
      contextProvider.get(), localSourceProvider.get(), apiHelperProvider.get(), preferencesProvider.get());

  }
  /**
   * Static entry point that wraps the four providers in a new factory, passing them in the same
   * order as the constructor.
   */
  public static WeatherRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> localSourceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<com.dorsato.iptv.db.repository.WeatherRepository> preferencesProvider) {
    return new WeatherRepositoryImpl_Factory(contextProvider,localSourceProvider,  apiHelperProvider, preferencesProvider);
  }
}
