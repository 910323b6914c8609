// Stand-in for MPAndroidChart's ILineDataSet: the type of the sets a LineData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
