/*
 * Click listener that finishes the ShengChanCarDetailActivity it was built with, which closes that
 * screen when the attached button is tapped.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * 关闭按钮单击Listener
 */
class CloseButtonClickListener implements View.OnClickListener {
	final ShengChanCarDetailActivity activity;

	CloseButtonClickListener(ShengChanCarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
