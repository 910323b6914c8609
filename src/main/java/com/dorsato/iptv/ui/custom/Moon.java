/*
 * Square view that draws the moon's lit part for the held calendar date. Each draw takes a phase
 * from MoonPhaseCalculator, scales it to p = phase / 100, paints a white disc, then covers one
 * half with a black rectangle. A black oval then trims the lit half, or a white oval extends light
 * into the covered half: positive p lights the right side, negative p the left. setCalendar
 * recomputes the phase and its name but does not redraw, so a new date shows on the next draw.
 */
package com.dorsato.iptv.ui.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorsato.iptv.utils.MoonPhaseCalculator;

import java.util.Calendar;

public class Moon extends View
{
	/**
	 * Set only by setCalendar.
	 */
	private String phaseName;
	/**
	 * The canvas passed to onDraw, usable only during that draw.
	 */
	private Canvas canvas;
	private Calendar calendar;
	/**
	 * Rebuilt on every draw and by setCalendar.
	 */
	private MoonPhaseCalculator moonPhase;

	public Moon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Defaults to the current date and time until setCalendar replaces it.
		calendar = Calendar.getInstance();
	}

	private void drawMoon()
	{
		final int width = this.getWidth();
		final int height = this.getHeight();

		moonPhase = new MoonPhaseCalculator(calendar);

		// The sign of p picks the lit side, and |p| above 0.5 picks the white-oval branch.
		final double p = moonPhase.getPhase() / 100.0;

		Paint p1 = new Paint();
		p1.setColor(Color.WHITE);
		p1.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));

		final int px = width/2;
		final int py = height/2;
		// E.g. a 200x200 view gives px = py = 100 and r = 95.
		final float r = (float) (Math.min(px, py) * 0.95);

		// At p exactly 0 no disc is drawn, so only the black shapes of the last branch are
		// painted.
		if (p != 0)
			canvas.drawCircle(px, py, r, p1);

		if (p > 0)
		{
			// For 0 < p <= 0.5 the lit right half is narrowed by a black oval.
			if (p <= 0.5)
			{
				// Cover the left half in black
				p1 = new Paint();
				p1.setColor(Color.BLACK);
				p1.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
				// The rectangles and black ovals reach 8 px beyond the disc's top and bottom.
				this.canvas.drawRect(0, py - r - 8, px, py + r + 8, p1);

				// Black oval over part of the lit disc
				RectF oval = new RectF();
				// With px = 100, r = 95, p = 0.25 the oval spans x 52.5 to 147.5, leaving a
				// crescent lit from 147.5 to 195; at p = 0.5 it has zero width and the right half
				// stays lit.
				oval.set((float) (px - r + 2 * r * p), py - r - 8, (float) (px + r - 2 * r * p), py + r + 8);
				this.canvas.drawOval(oval, p1);
			}
			else
			{
				// Cover the left half in black
				p1 = new Paint();
				p1.setColor(Color.BLACK);
				p1.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));

				Paint p2 = new Paint();
				p2.setColor(Color.WHITE);
				p2.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
				this.canvas.drawRect(0, py - r - 8, px, py + r + 8, p1);

				// White oval reaching into the left half
				RectF oval = new RectF();
				// With p = 0.75 the white oval spans x 52.5 to 147.5, lighting the left half out
				// to 52.5; at p = 1 it fills the whole disc.
				oval.set((float) (px + r - 2 * r * p), py - r, (float) (px - r + 2 * r * p), py + r);
				this.canvas.drawOval(oval, p2);
			}
		}
		else
		{
			// Mirror of the p > 0.5 case with the right half covered; this rectangle uses a wider
			// blur of 5.
			if (p < -0.5)
			{
				// Cover the right half in black
				p1 = new Paint();
				p1.setColor(Color.BLACK);
				p1.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

				Paint p2 = new Paint();
				p2.setColor(Color.WHITE);
				p2.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
				this.canvas.drawRect(px, py - r - 8, width, py + r + 8, p1);

				// White oval reaching into the right half
				RectF oval = new RectF();
				// Math.abs lets the same formulas as the positive branches apply to negative p.
				oval.set((float) (px + r - 2 * r * Math.abs(p)), py - r, (float) (px - r + 2 * r * Math.abs(p)), py + r);
				this.canvas.drawOval(oval, p2);
			}
			else
			{
				// Cover the right half in black
				p1 = new Paint();
				p1.setColor(Color.BLACK);
				p1.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
				this.canvas.drawRect(px, py - r - 8, width, py + r + 8, p1);

				// Black oval over part of the lit disc
				RectF oval = new RectF();
				// Black oval narrowing the lit left half, as in the 0 < p <= 0.5 case.
				oval.set((float) (px - r + 2 * r * Math.abs(p)), py - r - 8, (float) (px + r - 2 * r * Math.abs(p)), py + r + 8);
				this.canvas.drawOval(oval, p1);
			}
		}
	}

	public MoonPhaseCalculator getMoonPhase()
	{
		return moonPhase;
	}

	public double getPhaseDouble()
	{
		// Requires moonPhase, which exists only after a draw or setCalendar.
		return this.moonPhase.getPhase();
	}

	public String getPhaseString()
	{
		// Requires setCalendar to have run, since only it sets phaseName.
		return this.phaseName.toUpperCase();
	}

	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Stored for drawMoon, which draws through the field.
		this.canvas = canvas;
		drawMoon();
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// Both sides take the smaller measured side, e.g. 300x200 becomes 200x200.
		if (width > height)
			width = height;
		else
			height = width;

		this.setMeasuredDimension(width, height);
	}

	public void setCalendar(Calendar cal)
	{
		calendar = cal;
		// The phase index and name come from the new calendar; drawMoon rebuilds the calculator
		// from the same calendar.
		moonPhase = new MoonPhaseCalculator(this.calendar);
		double phaseIndex = moonPhase.getPhaseIndex();
		phaseName = moonPhase.getPhaseName(phaseIndex);
	}
}
