package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

// 选择组织结构
class MonitorOrgClickListener implements android.view.View.OnClickListener {
	final MonitorFragment fragment;

	MonitorOrgClickListener(MonitorFragment monitorfragment) {
		fragment = monitorfragment;
	}

	/**
	 * Opens OrgSelectActivity in "normal" mode, and the result returns under request code 0.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, OrgSelectActivity.class);
		intent.putExtra("orgtype2", "normal");
		fragment.startActivityForResult(intent, 0);
	}
}
