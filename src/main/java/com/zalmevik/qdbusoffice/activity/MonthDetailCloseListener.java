/*
 * Closes the month detail screen on any click of the view it is attached to, and does nothing
 * else.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class MonthDetailCloseListener implements android.view.View.OnClickListener {
	final TargetMonthDetailActivity activity;
	MonthDetailCloseListener(TargetMonthDetailActivity targetmonthdetailactivity) {
		activity = targetmonthdetailactivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
