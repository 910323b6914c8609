/*
 * View contract for the hourly screen: receive the hour list together with the settings used to
 * render it.
 */
package com.dorsato.iptv.ui.hourly;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.base.MvpView;

import java.util.ArrayList;

public interface HourlyView extends MvpView {
    void showHours(ArrayList<HourMapping> hours, SettingMapping setting);
}
