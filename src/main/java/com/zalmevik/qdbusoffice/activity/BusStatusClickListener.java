/*
 * Opens BusStatusActivity when the driver home page menu entry is clicked, using the fragment's
 * activity field as the Intent context.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 首页司机端主选单监听器(车辆状态)
 *
 */
class BusStatusClickListener implements android.view.View.OnClickListener {
	final IndexDriverPageFragment fragment;

	BusStatusClickListener(IndexDriverPageFragment indexdriverpagefragment) {
		fragment = indexdriverpagefragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, BusStatusActivity.class);
		fragment.startActivity(intent);
	}

}
