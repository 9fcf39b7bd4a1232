/*
 * Opens OrgSelectActivity for a result with request code 0. It passes the fragment's
 * selectedTypeName, which TargetKindSelectListener sets to maintain, warehouse or normal, as the
 * orgtype2 extra.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class OrgSelectClickListener implements android.view.View.OnClickListener {
	final TargetListFragment fragment;

	OrgSelectClickListener(TargetListFragment targetlistfragment) {
		fragment = targetlistfragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity,
				OrgSelectActivity.class);
		System.out.println((new StringBuilder()).append("得到的分类2是")
				.append(fragment.selectedTypeName).toString());
		intent.putExtra("orgtype2", fragment.selectedTypeName);
		fragment.startActivityForResult(intent, 0);
	}
}
