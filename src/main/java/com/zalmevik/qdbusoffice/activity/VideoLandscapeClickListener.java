/*
 * Switches the video screen to landscape on click. The check skips the call when landscape is
 * already requested, and nothing here ever switches back to portrait.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

class VideoLandscapeClickListener implements android.view.View.OnClickListener {
	final VideoBusDetailActivity activity;
	VideoLandscapeClickListener(VideoBusDetailActivity videobusdetailactivity) {
		activity = videobusdetailactivity;
	}
	@Override
	public void onClick(View view) {
		if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏
		}
		
	}

}
