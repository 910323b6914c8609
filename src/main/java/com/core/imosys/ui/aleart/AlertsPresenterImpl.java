package com.core.imosys.ui.aleart;

import app.weather.data.WeatherRepository;
import app.ui.base.NativePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Adds no behaviour. All work comes from NativePresenter, with the repository and the
 * disposable passed through.
 */
public class AlertsPresenterImpl<V> extends NativePresenter implements AlertsPresenter<V>  {

    @Inject
    public AlertsPresenterImpl(WeatherRepository weatherRepository, CompositeDisposable compositeDisposable) {
        super(weatherRepository,compositeDisposable);
    }
}
