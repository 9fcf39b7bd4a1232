/*
 * Forwards each click, with its view, to the activity's ib_right_OnClick.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {

	final CurrentMapActivity activity;

	RightButtonClickListener(CurrentMapActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.ib_right_OnClick(v);
	}
}
