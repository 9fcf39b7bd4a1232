/*
 * On any click, finishes FeiYongDetailActivity, which returns to the screen below it on the back
 * stack.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * 费用详情返回按钮单击Listener
 */
class BackClickListener2 implements View.OnClickListener {
	final FeiYongDetailActivity activity;

	BackClickListener2(FeiYongDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
