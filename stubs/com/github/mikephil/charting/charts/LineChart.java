// Stand-in for MPAndroidChart's LineChart: a View that draws its LineData, one line per data set
// in the set's colour and width (straight or cubic), with the fill under it, the circles and the
// values as the set asks, and the x labels when the x axis shows them. The y range is the left
// axis's fixed range where set, else the data's. No touch, zoom, legend, description or animation:
// those settings are stored only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private static final float CUBIC_INTENSITY = 0.2f;
    private static final float FILL_ALPHA = 85f / 255f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private int animationMillis;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Stored only; MPAndroidChart fills the plot area grey when this is on, which this stub never
     * does.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Stored only, as are the drag, scale and pinch settings; the stub handles no touches, unlike
     * MPAndroidChart's highlighting, dragging and zooming.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * The description and the legend are kept but never drawn, whereas MPAndroidChart draws both
     * by default.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is never read while drawing, whereas MPAndroidChart draws it unless it is
     * disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Stored only: the chart is drawn whole at once. */
    public void animateX(int durationMillis) {
        animationMillis = durationMillis;
    }

    /** Nothing is cached, so only a redraw is due. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LineDataSet> sets = new ArrayList<>();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set instanceof LineDataSet && !((LineDataSet) set).getValues().isEmpty()) {
                    sets.add((LineDataSet) set);
                    for (Entry e : ((LineDataSet) set).getValues()) {
                        xMin = Math.min(xMin, e.getX());
                        xMax = Math.max(xMax, e.getX());
                        yMin = Math.min(yMin, e.getY());
                        yMax = Math.max(yMax, e.getY());
                    }
                }
            }
        }
        if (sets.isEmpty()) {
            return;
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // Only x labels are drawn here: no axis lines, grid lines or y labels, all of which
        // MPAndroidChart draws by default.
        boolean xLabels = xAxis.isEnabled() && Color.alpha(xAxis.getTextColor()) != 0;
        float labelSize = 10f * density;
        float margin = 8f * density;
        RectF area = new RectF(getPaddingLeft() + margin, getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin,
                getHeight() - getPaddingBottom() - margin - (xLabels ? labelSize + margin / 2 : 0));
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }

        for (LineDataSet set : sets) {
            List<Entry> values = set.getValues();
            int n = values.size();
            float[] px = new float[n];
            float[] py = new float[n];
            for (int i = 0; i < n; i++) {
                px[i] = area.left + (values.get(i).getX() - xMin) / (xMax - xMin) * area.width();
                py[i] = area.bottom - (values.get(i).getY() - yMin) / (yMax - yMin) * area.height();
            }
            Path line = linePath(px, py, set.getMode() == LineDataSet.Mode.CUBIC_BEZIER);

            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px[n - 1], area.bottom);
                fill.lineTo(px[0], area.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    paint.setAlpha((int) (Color.alpha(set.getFillColor()) * FILL_ALPHA));
                    canvas.drawPath(fill, paint);
                }
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);

            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                float radius = set.getCircleRadius() * density;
                for (int i = 0; i < n; i++) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px[i], py[i], radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px[i], py[i], radius / 2, paint);
                    }
                }
            }

            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < n; i++) {
                    canvas.drawText(format(values.get(i).getY()), px[i], py[i] - margin / 2, paint);
                }
            }
        }

        if (xLabels) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // One label per entry of the first set, placed at its x value, rather than at
            // MPAndroidChart's computed label positions.
            for (Entry e : sets.get(0).getValues()) {
                float x = area.left + (e.getX() - xMin) / (xMax - xMin) * area.width();
                canvas.drawText(format(e.getX()), x, area.bottom + margin / 2 + labelSize, paint);
            }
        }
    }

    /** Straight segments, or a cubic curve whose control points follow the neighbours' slope. */
    private static Path linePath(float[] px, float[] py, boolean cubic) {
        Path path = new Path();
        path.moveTo(px[0], py[0]);
        for (int i = 1; i < px.length; i++) {
            if (!cubic) {
                path.lineTo(px[i], py[i]);
                continue;
            }
            int before = Math.max(i - 2, 0);
            int after = Math.min(i + 1, px.length - 1);
            float c1x = px[i - 1] + (px[i] - px[before]) * CUBIC_INTENSITY;
            float c1y = py[i - 1] + (py[i] - py[before]) * CUBIC_INTENSITY;
            float c2x = px[i] - (px[after] - px[i - 1]) * CUBIC_INTENSITY;
            float c2y = py[i] - (py[after] - py[i - 1]) * CUBIC_INTENSITY;
            path.cubicTo(c1x, c1y, c2x, c2y, px[i], py[i]);
        }
        return path;
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
