/*
 * MonthTargetAdapter registers this on the header scroll view; each call smooth-scrolls one row's
 * scroll view to the given position.
 */
package com.zalmevik.qdbusoffice.activity;

import com.zalmevik.qdbusoffice.view.DateSelectedListener;
import com.zalmevik.qdbusoffice.view.MyHScrollView;

//监听横向滚动回调
class MonthScrollCallback implements DateSelectedListener {
	final MonthTargetAdapter adapter;
	MyHScrollView scrollView;

	public MonthScrollCallback(MonthTargetAdapter bc, MyHScrollView myHScrollView) {
		adapter = bc;
		scrollView = myHScrollView;
	}

	@Override
	public void onDateChanged(int l, int t, int oldl, int oldt) {
		// Only the new position is used; oldl and oldt are ignored.
		scrollView.smoothScrollTo(l, t);
	}

}
