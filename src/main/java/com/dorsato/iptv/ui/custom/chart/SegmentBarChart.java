/*
 * Renders a list of ChartSegment ranges as a bar with a marker for one value. Setters store data
 * or paint settings, then call invalidate when only drawing changes or requestLayout when the
 * measured height depends on the setting. onMeasure stacks the sign, the bar, a gap and one line
 * of limit text. onDraw lays the segments out left to right, then valueX finds the value's x and
 * drawValueSign draws the marker there. Placement walks the segments in list order.
 */
package com.dorsato.iptv.ui.custom.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A horizontal bar of coloured segments of equal width, each with its description inside, the
 * range limits under the bar, and above it a sign (a rounded box with a pointer) holding the
 * value, placed where the value falls within its segment. Sizes are in pixels.
 */
public class SegmentBarChart extends View {

    /**
     * Never null, because setSegments swaps null for an empty list, which onDraw treats as nothing
     * to draw. The given list is kept by reference.
     */
    private List<ChartSegment> segments = new ArrayList<>();
    private float value;

    /**
     * Pixel sizes; the sign's height includes its pointer.
     */
    private int barHeight = 40;
    private int valueSignWidth = 110;
    private int valueSignHeight = 65;
    /**
     * Defaults to 0, so segments touch unless a gap is set.
     */
    private int gapWidth;
    /**
     * Off by default, so descriptions appear only after setShowDescriptionText(true).
     */
    private boolean showDescriptionText;

    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keeps the default Paint colour until setValueSignColor is called.
     */
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint segmentTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reused on every frame so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public SegmentBarChart(Context context) {
        super(context);
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        descriptionTextPaint.setTextAlign(Paint.Align.CENTER);
        segmentTextPaint.setTextAlign(Paint.Align.CENTER);
        valueTextPaint.setTextSize(20);
        descriptionTextPaint.setTextSize(20);
        segmentTextPaint.setTextSize(20);
    }

    public void setSegments(List<ChartSegment> segments) {
        this.segments = segments != null ? segments : new ArrayList<>();
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setValueSignColor(int color) {
        signPaint.setColor(color);
        invalidate();
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        requestLayout();
    }

    public void setValueSignSize(int width, int height) {
        this.valueSignWidth = width;
        this.valueSignHeight = height;
        requestLayout();
    }

    public void setValueTextSize(int size) {
        valueTextPaint.setTextSize(size);
        invalidate();
    }

    public void setDescriptionTextSize(int size) {
        descriptionTextPaint.setTextSize(size);
        invalidate();
    }

    public void setSegmentTextSize(int size) {
        segmentTextPaint.setTextSize(size);
        requestLayout();
    }

    public void setValueTextColor(int color) {
        valueTextPaint.setColor(color);
        invalidate();
    }

    public void setSegmentTextColor(int color) {
        segmentTextPaint.setColor(color);
        invalidate();
    }

    public void setDescriptionTextColor(int color) {
        descriptionTextPaint.setColor(color);
        invalidate();
    }

    // Space between two segments.
    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
        invalidate();
    }

    public void setShowDescriptionText(boolean show) {
        this.showDescriptionText = show;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the defaults this is 65 for the sign, 40 for the bar, 5 for the gap (text size 20 /
        // 4), the rounded-up line spacing of the limit text, and the padding.
        int height = getPaddingTop() + valueSignHeight + barHeight + segmentTextGap()
                + (int) Math.ceil(segmentTextPaint.getFontSpacing()) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = segments.size();
        if (count == 0) {
            return;
        }

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Gaps are taken out of the width first. For example, 400px, 4 segments and a gap of 8
        // give (400 - 24) / 4 = 94 per segment.
        float segmentWidth = (right - left - gapWidth * (count - 1)) / count;
        float barTop = getPaddingTop() + valueSignHeight;
        float barBottom = barTop + barHeight;

        for (int i = 0; i < count; i++) {
            ChartSegment segment = segments.get(i);
            // In that example, segment i starts at left + i * 102.
            float segmentLeft = left + i * (segmentWidth + gapWidth);
            segmentPaint.setColor(segment.getColor());
            canvas.drawRect(segmentLeft, barTop, segmentLeft + segmentWidth, barBottom, segmentPaint);

            if (showDescriptionText && segment.getDescription() != null) {
                drawDescription(canvas, segment.getDescription(), segmentLeft, segmentWidth, barTop, barBottom);
            }

            // The lower limit under each segment's left edge, the last upper limit at the end.
            float textY = barBottom + segmentTextGap() - segmentTextPaint.ascent();
            drawLimit(canvas, segment.getMin(), segmentLeft, textY, left, right);
            if (i == count - 1) {
                drawLimit(canvas, segment.getMax(), segmentLeft + segmentWidth, textY, left, right);
            }
        }

        // valueX runs only after the empty check, because it reads segments.get(0).
        drawValueSign(canvas, valueX(left, segmentWidth), left, right);
    }

    // Where the value falls: within its segment in proportion, clamped to the bar's ends.
    private float valueX(float left, float segmentWidth) {
        int count = segments.size();
        // Values at or below the first segment's min pin to the left end of the bar.
        if (value <= segments.get(0).getMin()) {
            return left;
        }
        for (int i = 0; i < count; i++) {
            ChartSegment segment = segments.get(i);
            // The first segment whose max exceeds the value wins, and the last segment also takes
            // anything above its max, which the clamp then pins to its right edge. Example:
            // segments 0-10 and 10-20, value 15, width 94, gap 8 give i = 1, fraction 0.5, x =
            // left + 102 + 47.
            if (value < segment.getMax() || i == count - 1) {
                float range = segment.getMax() - segment.getMin();
                // A zero or negative range places the value at the segment's left edge instead of
                // dividing by it.
                float fraction = range > 0 ? (value - segment.getMin()) / range : 0;
                fraction = Math.max(0, Math.min(1, fraction));
                return left + i * (segmentWidth + gapWidth) + fraction * segmentWidth;
            }
        }
        return left;
    }

    // The box keeps inside the view; its pointer stays on the value.
    private void drawValueSign(Canvas canvas, float x, float left, float right) {
        float top = getPaddingTop();
        // A quarter of the sign's height is the pointer; the rounded box takes the rest.
        float pointerHeight = valueSignHeight / 4f;
        float boxBottom = top + valueSignHeight - pointerHeight;
        // Centres the box on x, then clamps it between left and right. With width 110 and x at
        // left + 20, boxLeft becomes left while the pointer stays at x.
        float boxLeft = Math.max(left, Math.min(x - valueSignWidth / 2f, right - valueSignWidth));
        float corner = valueSignHeight / 6f;

        rect.set(boxLeft, top, boxLeft + valueSignWidth, boxBottom);
        canvas.drawRoundRect(rect, corner, corner, signPaint);

        // The pointer's half-width is at most a quarter of the box width. Its base is cut at the
        // box edges when x is near one of them.
        float half = Math.min(pointerHeight, valueSignWidth / 4f);
        path.reset();
        path.moveTo(Math.max(boxLeft, x - half), boxBottom);
        path.lineTo(Math.min(boxLeft + valueSignWidth, x + half), boxBottom);
        path.lineTo(x, top + valueSignHeight);
        path.close();
        canvas.drawPath(path, signPaint);

        // The value text is centred vertically in the box only, not over the pointer.
        canvas.drawText(format(value), rect.centerX(), centerBaseline(valueTextPaint, top, boxBottom), valueTextPaint);
    }

    // A text wider than its segment is drawn smaller so that it fits.
    private void drawDescription(Canvas canvas, String text, float left, float width, float top, float bottom) {
        float size = descriptionTextPaint.getTextSize();
        float textWidth = descriptionTextPaint.measureText(text);
        if (textWidth > width) {
            // Measured width scales linearly with text size, so scaling by the ratio makes the
            // text fit exactly. For example, a 150px text in a 100px segment shrinks to two thirds
            // of its size.
            descriptionTextPaint.setTextSize(size * width / textWidth);
        }
        canvas.drawText(text, left + width / 2, centerBaseline(descriptionTextPaint, top, bottom), descriptionTextPaint);
        // Restores the size so the next segment starts again from the configured size.
        descriptionTextPaint.setTextSize(size);
    }

    private void drawLimit(Canvas canvas, float limit, float x, float y, float left, float right) {
        String text = format(limit);
        float half = segmentTextPaint.measureText(text) / 2;
        // Labels are centred on x but clamped so half their width stays inside left to right. This
        // shifts the first label right and the last label left at the bar's ends.
        canvas.drawText(text, Math.max(left + half, Math.min(x, right - half)), y, segmentTextPaint);
    }

    private int segmentTextGap() {
        // A quarter of the limit text size, shared by onMeasure and onDraw so that measuring and
        // drawing agree.
        return (int) (segmentTextPaint.getTextSize() / 4);
    }

    private static float centerBaseline(Paint paint, float top, float bottom) {
        // The ascent is negative and the descent positive, so half their sum is the offset from
        // the baseline to the text's middle. Subtracting it centres the glyphs on the midpoint of
        // top and bottom.
        return (top + bottom) / 2 - (paint.ascent() + paint.descent()) / 2;
    }

    // Whole numbers without decimals: 42 shows "42", 42.5 shows "42.5".
    private static String format(float number) {
        // Non-whole values use Locale.US, so the decimal mark is always a dot whatever the device
        // locale.
        return number == Math.rint(number) ? String.valueOf((int) number) : String.format(Locale.US, "%.1f", number);
    }
}
