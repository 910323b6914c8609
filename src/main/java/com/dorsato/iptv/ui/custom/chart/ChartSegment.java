/*
 * Immutable holder read by SegmentBarChart: min and max place the value and the limit labels,
 * description is the text inside the segment, and color is its fill.
 */
package com.dorsato.iptv.ui.custom.chart;

/**
 * One coloured range of a SegmentBarChart, from min to max, with the text shown inside it.
 */
public class ChartSegment {

    private final float min;
    private final float max;
    private final String description;
    private final int color;

    public ChartSegment(float min, float max, String description, int color) {
        this.min = min;
        this.max = max;
        this.description = description;
        this.color = color;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public String getDescription() {
        return description;
    }

    public int getColor() {
        return color;
    }
}
