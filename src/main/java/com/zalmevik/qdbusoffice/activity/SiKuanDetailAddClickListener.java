/*
 * Opens the add-money form from the detail screen when its add button is tapped.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 新增按钮点击事件
 */
class SiKuanDetailAddClickListener implements OnClickListener {
	final SiKuanDetailActivity activity;

	SiKuanDetailAddClickListener(SiKuanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddOwnMoneyActivity.class);
		// Both extras mark the form as a new entry, with "bj" set to "xinzeng" and countType set
		// to the add label.
		intent.putExtra("bj", "xinzeng");
		intent.putExtra("countType", "新增");
		activity.startActivity(intent);
	}
}
