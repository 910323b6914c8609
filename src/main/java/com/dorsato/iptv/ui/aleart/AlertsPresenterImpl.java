/*
 * Presenter for the alerts screen that adds no behaviour of its own: it hands the injected weather
 * repository and disposable container to BasePresenter.
 */
package com.dorsato.iptv.ui.aleart;

import io.reactivex.disposables.CompositeDisposable;

import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;

import javax.inject.Inject;

public class AlertsPresenterImpl<V extends Object> extends BasePresenter implements AlertsPresenter<V> {
  @Inject public AlertsPresenterImpl(WeatherRepository weatherRepo, CompositeDisposable compositeDisposable) {
    super(weatherRepo, compositeDisposable);
  }
}
