/*
 * A horizontal scroll view that forwards every scroll-position change to a DateChangeDispatcher
 * before the normal scroll handling, and logs each touch event. Listeners are registered through
 * setScrollListener.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHScrollView extends HorizontalScrollView {
	DateChangeDispatcher scrollDispatcher = new DateChangeDispatcher();

	public MyHScrollView(Context context) {
		super(context);
	}

	public MyHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollListener(DateSelectedListener listener) {
	
		scrollDispatcher.addListener(listener);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		// Field initializers run only after the superclass constructor returns, so a scroll
		// callback made during construction would find the dispatcher still null.
		if (scrollDispatcher != null) {
			// Listeners hear about the change before the superclass handles it.
			scrollDispatcher.notifyDateChanged(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.i("pdwy", "MyHScrollView onTouchEvent");
		return super.onTouchEvent(event);
	}

}
