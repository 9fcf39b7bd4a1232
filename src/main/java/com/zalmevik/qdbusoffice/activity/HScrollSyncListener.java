/*
 * Mirrors a horizontal scroll reported by the header onto one row's scroll view, so that row
 * follows the header's position.
 */
package com.zalmevik.qdbusoffice.activity;

import com.zalmevik.qdbusoffice.view.DateSelectedListener;
import com.zalmevik.qdbusoffice.view.MyHScrollView;

class HScrollSyncListener implements DateSelectedListener {

    final TargetDayDetailAdapter adapter;

    MyHScrollView scrollView;
    public HScrollSyncListener(
            TargetDayDetailAdapter adapter, MyHScrollView scrollView) {
        this.adapter = adapter;
        this.scrollView = scrollView;
    }
    @Override
    public void onDateChanged(int l, int t, int oldl, int oldt) {
        // The row animates to the same offsets the header reported; oldl and oldt are not used.
        scrollView.smoothScrollTo(l, t);
    }
}
