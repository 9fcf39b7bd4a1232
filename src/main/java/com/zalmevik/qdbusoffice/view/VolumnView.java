/*
 * Draws a dark grey rectangle over the whole view, then a white one from the left edge across the
 * progress part of the width.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A volume bar: the part of its width given by the progress, 0 to 1, is filled.
 */
public class VolumnView extends View {
	private float progress;
	private Paint paint = new Paint();

	public VolumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(float progress) {
		// Values out of range are clamped: 1.5 becomes 1 and -0.2 becomes 0; at 0.25 on a 200 px
		// wide view, 50 px are white.
		this.progress = Math.max(0f, Math.min(1f, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.DKGRAY);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
	}
}
