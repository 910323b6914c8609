/*
 * Dagger factory for WeatherRepositoryImpl. Each get() call takes a Context from the provider and
 * builds a new instance, which runs the Realm setup in its constructor again.
 */
package com.dorsato.iptv.db.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryImplFactory implements Factory<WeatherRepositoryImpl> {

    private final Provider<Context> contextProvider;

    public WeatherRepositoryImplFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    public static WeatherRepositoryImplFactory create(Provider<Context> contextProvider) {
        return new WeatherRepositoryImplFactory(contextProvider);
    }

    @Override
    public WeatherRepositoryImpl get() {
        return new WeatherRepositoryImpl(contextProvider.get());
    }
}
