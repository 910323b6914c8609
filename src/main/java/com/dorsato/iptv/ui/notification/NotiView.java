package com.dorsato.iptv.ui.notification;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorsato.iptv.ui.base.MvpView;

/**
 * Exposes the widgets that the presenter reads and updates directly.
 */
public interface NotiView extends MvpView {
    LinearLayout getTimePreLayout();
    TextView getTimeHintView();
    Switch getDailySwitch();
    Switch getOnGoSwitch();
}
