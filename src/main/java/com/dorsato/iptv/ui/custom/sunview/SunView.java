/*
 * Draws a sun-path arc from three time strings. Setters store the strings or colours and
 * invalidate. onMeasure sizes the view for a semicircle, the sun and two text lines. onDraw places
 * the arc on a ground line and asks dayFraction for the share of the day that has passed. From it,
 * onDraw draws the travelled part, the shading and the sun. dayFraction depends on minutes to
 * parse each string, and any unreadable string leaves only the dashed arc, the line and the time
 * labels.
 */
package com.dorsato.iptv.ui.custom.sunview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sun's path for one day: a dashed half-arc over a ground line from sunrise (left) to sunset
 * (right), the part already travelled drawn solid and shaded beneath, the sun at the current
 * time's share of the day and the two times under the ends. Times are "HH:mm" ("h:mm a" also
 * reads); the sun is hidden before sunrise, after sunset or while a time is missing.
 */
public class SunView extends View {

    /**
     * Groups are hour, minute and an optional AM/PM marker. find() is used, so the time may sit
     * inside longer text.
     */
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*([AaPp][Mm])?");

    private String startTime;
    private String endTime;
    private String currentTime;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();
    private final Path path = new Path();
    /**
     * Also insets the arc's ends, so the sun at sunrise or sunset stays inside the padding.
     */
    private final float sunRadius;

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = dp(2);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{dp(6), dp(4)}, 0));
        arcSolidPaint.setStyle(Paint.Style.STROKE);
        arcSolidPaint.setStrokeWidth(stroke);
        // The ground line is half as thick as the arc.
        bottomLinePaint.setStrokeWidth(stroke / 2);
        timeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        sunRadius = dp(8);

        // Defaults go through the setters, so the fill paint also gets its reduced alpha.
        setArcColor(Color.LTGRAY);
        setArcSolidColor(Color.YELLOW);
        setBottomLineColor(Color.GRAY);
        setTimeTextColor(Color.WHITE);
        setSunColor(Color.YELLOW);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        invalidate();
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        invalidate();
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        invalidate();
    }

    // The travelled part: its arc and, at a third of the colour's opacity, the area beneath.
    public void setArcSolidColor(int color) {
        arcSolidPaint.setColor(color);
        arcFillPaint.setColor(color);
        // setAlpha has to follow setColor, which replaces the alpha. An opaque colour (alpha 255)
        // gives a fill alpha of 85.
        arcFillPaint.setAlpha(Color.alpha(color) / 3);
        invalidate();
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void setBottomLineColor(int color) {
        bottomLinePaint.setColor(color);
        invalidate();
    }

    public void setTimeTextColor(int color) {
        timeTextPaint.setColor(color);
        invalidate();
    }

    public void setSunColor(int color) {
        sunPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the arc is a semicircle as wide as the view.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Half the width is the arc's radius, with room added for the sun above and two text lines
        // below. For a 400px width that is 200 + sunRadius + twice the line spacing.
        int desired = (int) (width / 2f + sunRadius + timeTextPaint.getFontSpacing() * 2)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = timeTextPaint.getFontSpacing();
        float left = getPaddingLeft() + sunRadius;
        float right = getWidth() - getPaddingRight() - sunRadius;
        // The ground sits one and a half text lines above the bottom padding, which leaves room
        // for the time labels under it.
        float groundY = getHeight() - getPaddingBottom() - textHeight * 1.5f;
        float radiusX = (right - left) / 2;
        // The vertical radius is capped by the horizontal one and by the room above the ground, so
        // a short view flattens the arc into an ellipse instead of clipping it.
        float radiusY = Math.max(0, Math.min(radiusX, groundY - getPaddingTop() - sunRadius));
        // When the view is too narrow for the sun's insets, nothing is drawn, not even the times.
        if (radiusX <= 0) {
            return;
        }

        // Only the top half of this oval is used; starting at 180 degrees and sweeping 180 runs
        // across the top from left to right.
        oval.set(left, groundY - radiusY, right, groundY + radiusY);
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        canvas.drawLine(getPaddingLeft(), groundY, getWidth() - getPaddingRight(), groundY, bottomLinePaint);

        float fraction = dayFraction();
        if (fraction >= 0) {
            // After sunset the travelled part is clamped to the full arc.
            float clamped = Math.min(fraction, 1);
            // The angle runs from pi at sunrise to 0 at sunset. A fraction of 0.25 gives 3pi/4,
            // which puts x at the centre minus about 0.71 of radiusX.
            double angle = Math.PI * (1 - clamped);
            float x = (float) (oval.centerX() + radiusX * Math.cos(angle));

            path.reset();
            // The shaded area closes along the ground from the sun's x back to the sunrise point.
            path.moveTo(left, groundY);
            path.arcTo(oval, 180, 180 * clamped);
            path.lineTo(x, groundY);
            path.close();
            canvas.drawPath(path, arcFillPaint);
            canvas.drawArc(oval, 180, 180 * clamped, false, arcSolidPaint);

            // The sun is drawn only up to sunset; a fraction of exactly 1 still shows it at the
            // right end.
            if (fraction <= 1) {
                float y = (float) (groundY - radiusY * Math.sin(angle));
                canvas.drawCircle(x, y, sunRadius, sunPaint);
            }
        }

        float textY = groundY + textHeight;
        // Times are drawn exactly as given, not reformatted, and each one is skipped only when it
        // is null.
        if (startTime != null) {
            timeTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(startTime, getPaddingLeft(), textY, timeTextPaint);
        }
        if (endTime != null) {
            timeTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(endTime, getWidth() - getPaddingRight(), textY, timeTextPaint);
        }
    }

    /**
     * Share of the daylight already past: 0 before sunrise, 0.5 half way, above 1 after sunset;
     * -1 if a time is missing or unreadable.
     */
    private float dayFraction() {
        int start = minutes(startTime);
        int end = minutes(endTime);
        int now = minutes(currentTime);
        if (start < 0 || end < 0 || now < 0) {
            return -1;
        }
        // A sunset after midnight.
        if (end <= start) {
            // Example: start 18:00 (1080) and end 02:00 (120) make end 1560. Now at 23:00 gives
            // 300 / 480 = 0.625, and now at 01:00 becomes 1500, giving 0.875. Equal start and end
            // count as a full 24-hour day, so the division never sees zero.
            end += 24 * 60;
            if (now < start) {
                now += 24 * 60;
            }
        }
        // Before sunrise on a same-day span this is negative, and onDraw treats that like a
        // missing time.
        return (now - start) / (float) (end - start);
    }

    // Minutes since midnight, -1 if unreadable; "06:45" gives 405, "6:45 PM" gives 1125.
    private static int minutes(String time) {
        if (time == null) {
            return -1;
        }
        Matcher m = TIME.matcher(time);
        if (!m.find()) {
            return -1;
        }
        int hour = Integer.parseInt(m.group(1));
        int minute = Integer.parseInt(m.group(2));
        if (m.group(3) != null) {
            boolean pm = m.group(3).equalsIgnoreCase("pm");
            // hour % 12 maps 12 AM to hour 0 and 12 PM to hour 12.
            hour = hour % 12 + (pm ? 12 : 0);
        }
        return hour * 60 + minute;
    }

    /**
     * Converts dp to pixels using the current display density.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
