/*
 * Pager adapter over PhotoActivity's prebuilt page views. The view count is cached and recomputed
 * only by the constructor and setViews. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page after a deletion.
 */
package com.zalmevik.qdbusoffice.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
	final PhotoActivity activity;
	
	private ArrayList<View> views;
	/**
	 * The cached count matches views.size() only as of the last constructor or setViews call; a
	 * null list gives 0.
	 */
	private int count;

	public PhotoPagerAdapter(PhotoActivity photoActivity,ArrayList<View> vlist) {
		activity=photoActivity;
		this.views = vlist;
		count = views == null ? 0 : views.size();
	}

	public void setViews(ArrayList<View> vlist) {
		views = vlist;
		count = views == null ? 0 : views.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position % count));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every existing page as gone, which forces the pager to recreate
		// pages after the list changes.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Any exception from addView is ignored and the view is still returned as the page object,
		// which isViewFromObject compares by identity.
		try {
			((ViewPager) container).addView(views.get(position % count), 0);
		} catch (Exception e) {
		}
		return views.get(position % count);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}
}
