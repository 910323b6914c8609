/*
 * Presenter contract for the hourly screen: load the hours for one page id into its view.
 */
package com.dorsato.iptv.ui.hourly;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

public interface HourlyPresenter<V extends HourlyView> extends MvpPresenter<V> {

    void loadHours(BaseActivity activity, String pageId);
}
