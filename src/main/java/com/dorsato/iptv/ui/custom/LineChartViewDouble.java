/*
 * Draws two int series as dotted, labelled lines in a custom view. The setters store the arrays
 * and invalidate, onMeasure picks the height, and onDraw computes one shared min and max and the
 * column positions before drawLine renders each series. The column count comes from the longer
 * array, so a shorter series stops early. Nothing is drawn while both arrays are null or empty.
 */
package com.dorsato.iptv.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Two temperature lines across equal columns, one column per day: the day (max) line above in
 * orange with its values over the dots, the night (min) line in blue with its values under the
 * dots. Both lines share one scale, so they never cross unless a min is above its max.
 */
public class LineChartViewDouble extends View {

    private static final int DAY_COLOR = Color.parseColor("#FFA726");
    private static final int NIGHT_COLOR = Color.parseColor("#4FC3F7");

    /**
     * Kept by reference, not copied, so editing an array afterwards without calling a setter does
     * not trigger a redraw.
     */
    private int[] tempDay;
    private int[] tempNight;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes converted from dp once, at construction.
     */
    private final float dotRadius;
    private final float textGap;

    public LineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        dotRadius = dp(3);
        textGap = dp(6);
    }

    public void setTempDay(int[] tempDay) {
        this.tempDay = tempDay;
        invalidate();
    }

    public void setTempNight(int[] tempNight) {
        this.tempNight = tempNight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the chart takes 120dp.
        int height = resolveSize((int) dp(120), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Columns follow the longer series, so both lines share the same x positions.
        int columns = Math.max(length(tempDay), length(tempNight));
        if (columns == 0) {
            return;
        }

        // One min and max over both series puts day and night on a common vertical scale. For
        // example, day {20, 25} and night {10, 15} map 10 to bottom and 25 to top.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int[] values : new int[][]{tempDay, tempNight}) {
            if (values == null) continue;
            for (int v : values) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }

        // Room for a line of text above the highest and below the lowest dot.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // top and bottom bound the dot centres. The ascent is negative, so subtracting it reserves
        // a text line above; bottom reserves a full line height (descent minus ascent) below.
        float top = getPaddingTop() - metrics.ascent + textGap + dotRadius;
        float bottom = getHeight() - getPaddingBottom() - (metrics.descent - metrics.ascent) - textGap - dotRadius;
        float columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) columns;

        float[] xs = new float[columns];
        for (int i = 0; i < columns; i++) {
            // Each dot sits in the middle of its column: with 300px of width and 5 columns, the xs
            // are 30, 90, 150, 210 and 270.
            xs[i] = getPaddingLeft() + columnWidth * (i + 0.5f);
        }

        // Day is drawn first, so night dots and labels paint over it wherever they meet.
        drawLine(canvas, tempDay, xs, min, max, top, bottom, DAY_COLOR, true);
        drawLine(canvas, tempNight, xs, min, max, top, bottom, NIGHT_COLOR, false);
    }

    private void drawLine(Canvas canvas, int[] values, float[] xs, int min, int max, float top,
                          float bottom, int color, boolean labelAbove) {
        if (values == null || values.length == 0) {
            return;
        }
        linePaint.setColor(color);
        dotPaint.setColor(color);

        // y grows downward, so higher values get smaller y. With min 10, max 30, top 20 and bottom
        // 120, a value of 20 maps to 120 - 10 * 100 / 20 = 70.
        float[] ys = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            // All values equal: the line runs through the middle.
            ys[i] = max == min ? (top + bottom) / 2
                    : bottom - (values[i] - min) * (bottom - top) / (float) (max - min);
        }
        // Segments join consecutive points, so a series with a single value draws only its dot.
        for (int i = 1; i < values.length; i++) {
            canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], linePaint);
        }
        for (int i = 0; i < values.length; i++) {
            canvas.drawCircle(xs[i], ys[i], dotRadius, dotPaint);
            // Labels above the dot have their baseline a gap over it. Labels below are shifted
            // down by the negative ascent, so their top edge, not their baseline, sits the gap
            // under the dot.
            float textY = labelAbove ? ys[i] - textGap - dotRadius
                    : ys[i] + textGap + dotRadius - textPaint.ascent();
            // Each label is the number followed by a degree sign.
            canvas.drawText(values[i] + "\u00B0", xs[i], textY, textPaint);
        }
    }

    private static int length(int[] values) {
        return values == null ? 0 : values.length;
    }

    /**
     * Converts dp to pixels using the current display density.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
