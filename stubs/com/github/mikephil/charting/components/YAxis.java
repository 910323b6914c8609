// Stand-in for MPAndroidChart's YAxis. setAxisMaximum and setAxisMinimum fix the value range the
// chart plots (otherwise the data's range); no limit line can be added here, so there are none to
// remove. The zero line setting and k, whose shrunk name the callers keep as no use shows its
// meaning, are stored only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private Float axisMaximum;
    private Float axisMinimum;
    private boolean drawZeroLine;
    private float k;

    /**
     * Empty because this stub has no way to add a limit line; MPAndroidChart's YAxis clears the
     * limit lines added to the axis.
     */
    public void removeAllLimitLines() {
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /**
     * Only stored; MPAndroidChart draws a zero line across the plot when this is on.
     */
    public void setDrawZeroLine(boolean enabled) {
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
