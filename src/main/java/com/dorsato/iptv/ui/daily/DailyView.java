/*
 * Callback the daily presenter uses to hand the day list and the settings to the screen.
 */
package com.dorsato.iptv.ui.daily;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.base.MvpView;

import java.util.ArrayList;

public interface DailyView extends MvpView {
    void showDays(ArrayList<FullDayMapping> days, SettingMapping setting);
}
