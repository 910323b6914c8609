// Stand-in for MPAndroidChart's YAxis. Members keep the callers' shrunk names (no line names them
// in full): G(max) and H(min) fix the value range the chart plots (otherwise the data's range);
// F() removes all limit lines (none can be added here, so it has nothing to do); b0(draw zero
// line) and k(value, meaning unclear) are stored only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private Float axisMaximum;
    private Float axisMinimum;
    private boolean drawZeroLine;
    private float k;

    public void F() {
    }

    public void G(float max) {
        axisMaximum = max;
    }

    public void H(float min) {
        axisMinimum = min;
    }

    public void b0(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void k(float value) {
        k = value;
    }

    /** The fixed maximum, or null for the data's. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** The fixed minimum, or null for the data's. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
