/*
 * Lets touches on the month detail list also drive the header's horizontal scroll view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.zalmevik.hdbusoffice.R;

class MonthScrollTouchListener implements android.view.View.OnTouchListener {
	final TargetMonthDetailActivity activity;
	MonthScrollTouchListener(TargetMonthDetailActivity targetmonthdetailactivity) {
		activity = targetmonthdetailactivity;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		HorizontalScrollView scrollView = (HorizontalScrollView) activity.headLayout
				.findViewById(R.id.horizontalScrollView1);
		scrollView.onTouchEvent(event);
		// Returning false leaves the event unconsumed, so the touched view still handles it as
		// well.
		return false;
	}

}
