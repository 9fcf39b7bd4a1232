package com.zalmevik.qdbusoffice.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zalmevik.hdbusoffice.R;

/** An edit field with an X at its right end that empties it and tells the listener. */
public class CleanableEditText extends EditText {
	private TextCleanListener listener;

	public CleanableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.clear_button, 0);
	}

	public void setOnTextClearListener(TextCleanListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ClearableTextView.onClearMark(this, event)) {
			setText("");
			if (listener != null)
				listener.onTextCleaned(this);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
