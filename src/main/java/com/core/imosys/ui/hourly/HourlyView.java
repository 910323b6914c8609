package com.core.imosys.ui.hourly;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.AdView2;

import java.util.ArrayList;

public interface HourlyView extends AdView2 {
    /**
     * HourlyActivity ignores null, empty or repeated calls after the first list.
     */
    void showHourlyList(ArrayList<HourMapping> list, SettingMapping settings);
}
