/*
 * Each click toggles OperatingActivity's table between shown and gone.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * 级别: shows or hides the table of figures.
 */
class OperatingTitleClickListener implements View.OnClickListener {
	final OperatingActivity activity;

	OperatingTitleClickListener(OperatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// INVISIBLE counts as shown here, so a click hides such a table fully.
		if (activity.tableView.getVisibility() == View.GONE) {
			activity.tableView.setVisibility(View.VISIBLE);
		} else {
			activity.tableView.setVisibility(View.GONE);
		}
	}
}
