/*
 * Draws one bar per value, scaled so the largest value reaches the top margin, with the value
 * above the bar and the label below it. setData copies both lists in and calls invalidate; onDraw
 * reads them by the same index, so labels must hold at least as many entries as values.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A plain bar chart: one bar per label, its value written above it. */
public class BarChartView extends View {
	private final List<String> labels = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BarChartView(Context context) {
		super(context);
		paint.setTextSize(24);
	}

	public void setData(List<String> labels, List<Double> values) {
		this.labels.clear();
		this.labels.addAll(labels);
		this.values.clear();
		this.values.addAll(values);
		invalidate();
	}

	public List<String> getLabels() {
		return labels;
	}

	public List<Double> getValues() {
		return values;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// max starts at 0, so an empty list or values that are all zero or less draw nothing.
		double max = 0;
		for (double v : values)
			max = Math.max(max, v);
		int n = values.size();
		if (n == 0 || max <= 0)
			return;
		// Each bar gets an equal slot of the width and fills its middle half; 40 px stay free
		// above and below for the text.
		float slot = getWidth() / (float) n, base = getHeight() - 40, top = 40;
		for (int i = 0; i < n; i++) {
			float left = i * slot + slot / 4, right = (i + 1) * slot - slot / 4;
			// With a height of 280, base is 240 and the span 200; a value of 5 against a max of 10
			// gives a 100 px bar.
			float height = (float) (values.get(i) / max * (base - top));
			paint.setColor(Color.rgb(30, 168, 131));
			canvas.drawRect(left, base - height, right, base, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(String.valueOf(values.get(i)), left, base - height - 8, paint);
			canvas.drawText(labels.get(i), left, base + 28, paint);
		}
	}
}
