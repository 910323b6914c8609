/*
 * Hands the presenter the time row, the time label and both switches, which it updates directly.
 */
package com.core.imosys.ui.notification;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.base.MvpView;

public interface NotiView extends MvpView {
    LinearLayout getLayoutTimePre();

    TextView getTimeHintView();

    Switch getDailySwitch();

    Switch getOnGoSwitch();
}
