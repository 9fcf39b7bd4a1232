/*
 * On each message, updates the video seek bar from the player's position and keeps autoPlay in
 * step with whether a player exists and is playing. A paused player leaves both unchanged.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Handler;
import android.os.Message;

class VideoProgressHandler extends Handler {
	final VideoBusDetailActivity activity;
	VideoProgressHandler(VideoBusDetailActivity videobusdetailactivity) {
		activity = videobusdetailactivity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (activity.mediaPlayer == null) {
			activity.autoPlay = false;
		} else {
			if (activity.mediaPlayer.isPlaying()) {
				activity.autoPlay = true;
				int position = activity.mediaPlayer.getCurrentPosition();
				int mMax = activity.mediaPlayer.getDuration();
				int sMax = activity.seekBar.getMax();
				// The position is scaled to the seek bar's range: 30000 ms into a 120000 ms video
				// on a 100-step bar gives 25.
				activity.seekBar.setProgress(position * sMax / mMax);
			}
		}
	}

}
