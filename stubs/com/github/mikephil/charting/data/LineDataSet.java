// Stand-in for MPAndroidChart's LineDataSet: the points and look of one line. The setters keep the
// callers' shrunk names (no line names them in full); their meanings, from the usual filled-line
// set-up, are noted at each. The chart draws with the ones that change the look; o0 and E0 are
// unclear and only stored.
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
    private boolean o0;
    private boolean e0;

    public LineDataSet(List<Entry> values, String label) {
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    /** setValues */
    public void y0(List<Entry> values) {
        this.values = new ArrayList<>(values);
    }

    /** setMode */
    public void K0(Mode mode) {
        this.mode = mode;
    }

    /** setColor */
    public void n0(int color) {
        this.color = color;
    }

    /** setLineWidth, in dp */
    public void D0(float width) {
        lineWidth = width;
    }

    /** setDrawCircles */
    public void J0(boolean enabled) {
        drawCircles = enabled;
    }

    /** setCircleColor */
    public void G0(int color) {
        circleColor = color;
    }

    /** setCircleRadius, in dp */
    public void H0(float radius) {
        circleRadius = radius;
    }

    /** setDrawCircleHole */
    public void I0(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setDrawValues */
    public void p0(boolean enabled) {
        drawValues = enabled;
    }

    /** setValueTextSize, in dp */
    public void t0(float size) {
        valueTextSize = size;
    }

    /** setValueTextColor */
    public void s0(int color) {
        valueTextColor = color;
    }

    /** setDrawFilled */
    public void A0(boolean filled) {
        drawFilled = filled;
    }

    /** setFillColor */
    public void B0(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    /** setFillDrawable */
    public void C0(Drawable drawable) {
        fillDrawable = drawable;
    }

    /** setFormLineWidth (legend) */
    public void q0(float width) {
        formLineWidth = width;
    }

    /** setFormSize (legend) */
    public void r0(float size) {
        formSize = size;
    }

    /** Unclear; stored only. */
    public void o0(boolean enabled) {
        o0 = enabled;
    }

    /** Unclear; stored only. */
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
