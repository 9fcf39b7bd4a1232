/*
 * Forwards each click, with its view, to the activity's ib_left_OnClick.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {

	final CurrentMapActivity activity;

	LeftButtonClickListener(CurrentMapActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.ib_left_OnClick(v);
	}
}
