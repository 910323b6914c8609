// Stand-in for PageIndicatorView: a row of dots, one per page of the first ViewPager in the same
// window, the selected one filled and larger, the others hollow. setSelection marks a page.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int selection;
    private int drawnCount = -1;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stub fixes size and colour, while the library reads them from attributes such as
        // piv_radius and piv_selectedColor.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3f * density;
        spacing = 8f * density;
        paint.setStrokeWidth(density);
    }

    /**
     * The stub jumps at once, while the library animates the move to the new dot.
     */
    public void setSelection(int position) {
        selection = position;
        if (pageCount() != drawnCount) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius * 1.5f
                + Math.max(count - 1, 0) * spacing);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius * 1.5f);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        drawnCount = count;
        float step = 2 * radius * 1.5f + spacing;
        float x = (getWidth() - (count * step - spacing)) / 2f + radius * 1.5f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(Color.WHITE);
        for (int i = 0; i < count; i++, x += step) {
            if (i == selection) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, radius * 1.5f, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }

    /** The page count of the first ViewPager in this view's window, or 0 if there is none. */
    private int pageCount() {
        ViewPager pager = findPager(getRootView());
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
