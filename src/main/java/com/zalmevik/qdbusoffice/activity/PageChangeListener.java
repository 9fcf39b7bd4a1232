/*
 * Keeps PhotoActivity.pageIndex equal to the page selected in its ViewPager; scroll events are
 * ignored.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;

	PageChangeListener(PhotoActivity photoActivity) {
		activity = photoActivity;
	}

	@Override
	public void onPageSelected(int position) {
		// Only a settled selection updates the index, not the positions passed mid-swipe.
		activity.pageIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
