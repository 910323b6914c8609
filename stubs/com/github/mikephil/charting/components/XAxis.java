// Stand-in for MPAndroidChart's XAxis: labels (the entries' x values) go below the plot when the
// axis is enabled and its text colour is not transparent. The granularity is stored only, as is j,
// whose shrunk name the callers keep as no use shows its meaning.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float granularity;
    private float spaceMin;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void j(float spaceMin) {
        this.spaceMin = spaceMin;
    }
}
