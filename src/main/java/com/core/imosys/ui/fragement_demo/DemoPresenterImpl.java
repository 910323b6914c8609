package com.core.imosys.ui.fragement_demo;

import app.ui.base.NativePresenter;
import app.weather.data.WeatherRepository;

import common.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

/**
 * Adds nothing over NativePresenter and exists so DemoPresenter can be injected.
 */
public class DemoPresenterImpl<V extends Object> extends NativePresenter<V> implements DemoPresenter<V> {
    @Inject
    public DemoPresenterImpl(WeatherRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
