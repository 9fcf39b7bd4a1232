/*
 * Cancel handler that closes MonitorItemSelectActivity without calling setResult, so the caller
 * gets the default canceled result.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

// 根据组织选择指标:点击取消按钮
class MonitorItemSelectCancelListener implements View.OnClickListener {
	final MonitorItemSelectActivity activity;

	MonitorItemSelectCancelListener(MonitorItemSelectActivity itemSelectActivity) {
		activity = itemSelectActivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
