package com.core.imosys.ui.aleart;

import app.weather.data.WeatherRepository;
import app.ui.base.NativePresenter;

import e.b.k.a_2;

import javax.inject.Inject;

/**
 * Adds no behaviour. All work comes from NativePresenter, with the repository and a_2 passed
 * through.
 */
public class AlertsPresenterImpl<V> extends NativePresenter<V> implements AlertsPresenter<V>  {

    @Inject
    public AlertsPresenterImpl(WeatherRepository weatherRepository, a_2 compositeDisposable) {
        super(weatherRepository,compositeDisposable);
    }
}
