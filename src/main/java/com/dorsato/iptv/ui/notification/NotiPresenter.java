/*
 * Events the notification screen forwards: screen ready, time row clicked, and the daily and
 * ongoing switches toggled.
 */
package com.dorsato.iptv.ui.notification;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

public interface NotiPresenter<V extends NotiView> extends MvpPresenter<V> {
    void onTimePreClicked(BaseActivity activity);
    void onViewReady(BaseActivity activity);
    void onDailyToggled(boolean on);
    void onOnGoToggled(boolean on);
}
