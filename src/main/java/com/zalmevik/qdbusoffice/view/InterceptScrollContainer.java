/*
 * A LinearLayout that claims every touch gesture for itself at the intercept stage and logs each
 * call, so its children never take part in touch handling.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptScrollContainer extends LinearLayout {

	public InterceptScrollContainer(Context context) {
		super(context);

	}

	public InterceptScrollContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	// Always intercepts touch events so child views never receive them
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.i("pdwy", "ScrollContainer onInterceptTouchEvent"); 
		// Returning true on the down event sends that event and the rest of the gesture to this
		// container's own onTouchEvent rather than to any child.
		return true;
	}

}
