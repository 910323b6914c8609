/*
 * Presenter that adds no behaviour of its own; the injected repository and disposable container go
 * straight to BasePresenter's constructor.
 */
package com.dorsato.iptv.ui.fragement_demo;

import io.reactivex.disposables.CompositeDisposable;

import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;

import javax.inject.Inject;

public class DemoPresenter<V extends Object> extends BasePresenter implements DemoPresenterContract<V> {

    @Inject
    public DemoPresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
