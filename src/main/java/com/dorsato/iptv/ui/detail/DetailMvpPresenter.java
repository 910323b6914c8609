/*
 * Presenter contract for a detail page: initialize it once with the page's data, then call
 * refreshIfOutdated to load stale data.
 */
package com.dorsato.iptv.ui.detail;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

public interface DetailMvpPresenter<V extends DetailView> extends MvpPresenter<V> {
    /**
     * Reads the page id stored by initialize, so it must be called after it.
     */
    void refreshIfOutdated();

    void initialize(BaseActivity activity, int position, String pageName, String id, double lat, double lon);
}
