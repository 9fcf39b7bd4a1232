/*
 * Closes the date-selectable vehicle work order screen when its close button is tapped.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭按钮点击事件
 */
class ShengChanCarSelDetailCloseClickListener implements OnClickListener {
	final ShengChanCarSelDetailActivity activity;

	ShengChanCarSelDetailCloseClickListener(
			final ShengChanCarSelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// finish() ends the activity, so the screen below it on the back stack shows again.
		activity.finish();
	}
}
