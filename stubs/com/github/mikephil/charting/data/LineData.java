// Stand-in for MPAndroidChart's LineData: the data sets a LineChart draws. Shrunk names of the
// callers (no line names them in full): e() data set count, d(i) data set at i, q() data changed.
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

    public int e() {
        return dataSets.size();
    }

    public ILineDataSet d(int index) {
        return dataSets.get(index);
    }

    /** Nothing is cached from the sets: the chart reads them afresh on every draw. */
    public void q() {
    }

    public List<ILineDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }
}
