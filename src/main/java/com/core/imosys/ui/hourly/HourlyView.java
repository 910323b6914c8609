package com.core.imosys.ui.hourly;

import app.model.snapshot.LogEntry;
import app.model.snapshot.Record;
import app.ui.base.AdView2;

import java.util.ArrayList;

public interface HourlyView extends AdView2 {
    /**
     * HourlyActivity ignores null, empty or repeated calls after the first list.
     */
    void showHourlyList(ArrayList<LogEntry> list, Record record);
}
