/*
 * Starts OrgSelectActivity with orgtype2 set to normal and request code 0 from the month picture
 * fragment, so the selection comes back to that fragment's onActivityResult.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

// 选择组织
class MonthPictureOrgClickListener implements android.view.View.OnClickListener {
	final MonthPictureFragment fragment;

	MonthPictureOrgClickListener(MonthPictureFragment monthpicturefragment) {
		fragment = monthpicturefragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, OrgSelectActivity.class);
		intent.putExtra("orgtype2", "normal");
		fragment.startActivityForResult(intent, 0);
	}
}
