/*
 * Works synchronously: no disposable is added, and the repository reads and the view call happen
 * on the caller's thread.
 */
package com.core.imosys.ui.hourly;

import android.text.TextUtils;

import app.weather.data.WeatherRepository;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Loads one location's hours and passes them, with the current settings, to the view.
 */
public class HourlyPresenterImpl<V extends HourlyView> extends NativePresenter<V> implements HourlyPresenter<V> {
    @Inject
    public HourlyPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadHourlyDetail(BaseActivity activity, String pageId) {
        // A null or empty page id returns without calling the view, so the list stays empty and
        // later ads have no adapter to go into.
        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            this.getView().showHourlyList(this.getDataManager().getPlace(pageId).getHours(), this.getDataManager().getSettings());
        }

    }
}
