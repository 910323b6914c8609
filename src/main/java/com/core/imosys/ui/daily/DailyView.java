package com.core.imosys.ui.daily;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract for the daily screen, receiving the days to list and the settings.
 */
public interface DailyView extends MvpView {
    void showDailyForecast(ArrayList<FullDayMapping> days, SettingMapping settings);
}
