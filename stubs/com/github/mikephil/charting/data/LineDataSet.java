// Stand-in for MPAndroidChart's LineDataSet: the points and look of one line. The chart draws with
// the setters that change the look. s0 and E0 keep the callers' shrunk names, as no caller shows
// their meaning: s0 is taken as the value text colour, E0 is only stored.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final String label;
    private List<Entry> values;
    private Mode mode = Mode.LINEAR;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 8f;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;
    private float formLineWidth;
    private float formSize;
    private boolean drawIcons;
    private boolean e0;

    public LineDataSet(List<Entry> values, String label) {
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public void setValues(List<Entry> values) {
        this.values = new ArrayList<>(values);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Stored as given in dp; MPAndroidChart converts the width to pixels.
        lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // Stored as given in dp; MPAndroidChart converts the radius to pixels.
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        // Stored as given in dp; MPAndroidChart converts the size to pixels.
        valueTextSize = size;
    }

    public void s0(int color) {
        valueTextColor = color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void E0() {
        e0 = true;
    }

    public List<Entry> getValues() {
        return values;
    }

    public Mode getMode() {
        return mode;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
