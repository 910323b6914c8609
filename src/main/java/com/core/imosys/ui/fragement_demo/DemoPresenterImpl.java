/*
 * Implements the demo presenter by extending the raw NativePresenter with the repository and the
 * disposable container, adding no behavior of its own.
 */
package com.core.imosys.ui.fragement_demo;

import app.ui.base.NativePresenter;
import app.weather.data.WeatherRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DemoPresenterImpl<V extends Object> extends NativePresenter implements DemoPresenter<V> {
    @Inject
    public DemoPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
