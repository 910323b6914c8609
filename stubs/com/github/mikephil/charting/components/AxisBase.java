// Stand-in for MPAndroidChart's AxisBase. The stand-in chart draws no grid lines, so that setting
// is only stored.
package com.github.mikephil.charting.components;

/**
 * setDrawGridLines only stores the flag here, whereas MPAndroidChart draws grid lines from it.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
