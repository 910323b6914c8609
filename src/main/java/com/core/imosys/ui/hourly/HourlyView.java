/*
 * Contract the hourly presenter calls back into to hand over a location's hours along with the
 * settings.
 */
package com.core.imosys.ui.hourly;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.MvpView;

import java.util.ArrayList;

public interface HourlyView extends MvpView {
    void showHourlyList(ArrayList<HourMapping> list, SettingMapping settings);
}
