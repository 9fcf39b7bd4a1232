/*
 * Opens AlertInfoListActivity when the driver home page menu entry is clicked, using the
 * fragment's activity field as the Intent context and starting it through the fragment.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 首页司机端主选单监听器(预警信息)
 *
 */
class AlertInfoClickListener implements android.view.View.OnClickListener {
	final IndexDriverPageFragment fragment;

	AlertInfoClickListener(IndexDriverPageFragment indexdriverpagefragment) {
		fragment = indexdriverpagefragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, AlertInfoListActivity.class);
		fragment.startActivity(intent);
	}

}
