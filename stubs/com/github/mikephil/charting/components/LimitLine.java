// Stand-in for MPAndroidChart's LimitLine: a marked value with a label. Stored only: the callers
// add no limit line to an axis.
package com.github.mikephil.charting.components;

public class LimitLine {
    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private float textSize;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
