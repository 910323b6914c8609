/*
 * Presenter contract for the daily screen, adding a load of days by page id.
 */
package com.dorsato.iptv.ui.daily;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

public interface DailyMvpPresenter<V extends DailyView> extends MvpPresenter<V> {
    void loadDaysForPage(BaseActivity context, String pageId);
}
