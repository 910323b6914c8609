package com.core.imosys.ui.daily;

import app.model.snapshot.Record;
import app.model.snapshot.Segment;
import app.ui.base.AdView2;

import java.util.ArrayList;

/**
 * View contract for the daily screen, receiving the segments to list and the record.
 */
public interface DailyView extends AdView2 {
    void showDailyForecast(ArrayList<Segment> segments, Record record);
}
