package com.core.imosys.ui.daily;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

/**
 * Presenter contract for the daily screen. loadDailyForecast takes the page id of the location to
 * show.
 */
public interface DailyMvpPresenter<V extends DailyView> extends Presenter<V> {
    void loadDailyForecast(BaseActivity activity, String pageId);

}
