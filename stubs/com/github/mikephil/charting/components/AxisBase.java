// Stand-in for MPAndroidChart's AxisBase. I(enabled) keeps the callers' shrunk name (no line names
// it in full); it is taken as "draw grid lines", which the stand-in chart does not draw anyway.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;

    public void I(boolean enabled) {
        drawGridLines = enabled;
    }
}
