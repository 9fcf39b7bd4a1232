/*
 * Starts MonitorItemSelectActivity for a result from the fragment, with request code 0, so the
 * fragment's onActivityResult receives the reply.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the indicator list; the choice comes back with result code 1001.
 */
class TargetClickListener implements View.OnClickListener {
	final MonthPictureFragment fragment;

	TargetClickListener(MonthPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, MonitorItemSelectActivity.class);
		// Fixed region 1 and target type 2 are sent along with the current user's id.
		intent.putExtra("regionid", "1");
		intent.putExtra("userid", fragment.app.userId);
		intent.putExtra("targettype", "2");
		fragment.startActivityForResult(intent, 0);
	}
}
