package com.core.imosys.ui.daily;

import android.text.TextUtils;

import app.weather.data.WeatherRepository;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;

import javax.inject.Inject;

/**
 * Presenter that passes the location's days and the settings to the daily view.
 */
public class DailyPresenter<V extends DailyView> extends NativePresenter<V> implements DailyMvpPresenter<V> {

    @Inject
    public DailyPresenter(WeatherRepository dataManager, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadDailyForecast(BaseActivity activity, String pageId) {
        // A null or empty page id leaves the view unchanged. Otherwise the days of that id's
        // location are shown.
        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            getView().showDailyForecast(getDataManager().getPlace(pageId).getDays(),
                    getDataManager().getSettings());
        }
    }

}
