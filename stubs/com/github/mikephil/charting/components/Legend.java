// Stand-in for MPAndroidChart's Legend: its settings are stored; the stand-in chart draws no
// legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendForm form = LegendForm.CIRCLE;

    public enum LegendForm {
        CIRCLE
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
