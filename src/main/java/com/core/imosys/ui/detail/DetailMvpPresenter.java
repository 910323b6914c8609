/*
 * Presenter contract: initialize with a page's place and coordinates, then refreshIfStale reloads
 * outdated data.
 */
package com.core.imosys.ui.detail;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

public interface DetailMvpPresenter<V extends DetailMvpView> extends Presenter<V> {
    void refreshIfStale();
    void initialize(BaseActivity context, int pagePosition, String placeName,
                    String placeId, double latitude, double longitude);
}
