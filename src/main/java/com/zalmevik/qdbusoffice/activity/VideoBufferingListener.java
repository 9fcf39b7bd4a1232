/*
 * Receives buffering progress from the video player but does nothing with it; the percent value is
 * ignored.
 */
package com.zalmevik.qdbusoffice.activity;

import android.media.MediaPlayer;

class VideoBufferingListener implements android.media.MediaPlayer.OnBufferingUpdateListener {
	final VideoBusDetailActivity activity;

	VideoBufferingListener(VideoBusDetailActivity videobusdetailactivity) {
		activity = videobusdetailactivity;
	}
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

}
