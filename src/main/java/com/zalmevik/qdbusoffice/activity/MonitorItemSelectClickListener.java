/*
 * Opens MonitorItemSelectActivity from the monitor fragment with regionid 2, the app's user id and
 * targettype 2, using request code 0.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

// 指标选择
class MonitorItemSelectClickListener implements android.view.View.OnClickListener {
	final MonitorFragment fragment;

	MonitorItemSelectClickListener(MonitorFragment monitorfragment) {
		fragment = monitorfragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, MonitorItemSelectActivity.class);
		intent.putExtra("regionid", "2");
		intent.putExtra("userid", fragment.app.userId);
		// targettype 2 makes MonitorItemSubmitListener reply with result code 1001.
		intent.putExtra("targettype", "2");
		fragment.startActivityForResult(intent, 0);
	}
}
