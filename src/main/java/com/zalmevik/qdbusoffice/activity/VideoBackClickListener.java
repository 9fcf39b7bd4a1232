/*
 * Finishes VideoBusDetailActivity when the back control is tapped, returning to the previous
 * screen.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/** 返回 closes the player. */
class VideoBackClickListener implements View.OnClickListener {
	final VideoBusDetailActivity activity;

	VideoBackClickListener(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
