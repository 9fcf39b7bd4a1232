package com.zalmevik.qdbusoffice.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

/** A text field with an X at its right end that empties it; a tap elsewhere is an ordinary click. */
public class ClearableTextView extends TextView {

	public ClearableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.clear_button, 0);
	}

	/** Whether the touch is on the X. */
	static boolean onClearMark(TextView view, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_UP && view.length() > 0
				&& event.getX() >= view.getWidth() - view.getTotalPaddingRight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (onClearMark(this, event)) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
