package com.core.imosys.ui.hourly;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

public interface HourlyPresenter<V extends HourlyView> extends Presenter<V> {
    /**
     * pageId picks the location; a null or empty id loads nothing.
     */
    void loadHourlyDetail(BaseActivity activity, String pageId);
}
