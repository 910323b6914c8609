// Stand-in for MPAndroidChart's LineData: the data sets a LineChart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Nothing is cached from the sets: the chart reads them afresh on every draw. */
    public void notifyDataChanged() {
    }

    /**
     * Returns a read-only view here; MPAndroidChart's ChartData returns its own list, which
     * callers can change.
     */
    public List<ILineDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }
}
