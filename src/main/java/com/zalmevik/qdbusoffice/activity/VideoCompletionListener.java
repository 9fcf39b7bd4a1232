/*
 * When playback ends, clears the activity's autoPlay flag and sets the play button background to
 * movie_play_bt.
 */
package com.zalmevik.qdbusoffice.activity;

import android.media.MediaPlayer;

import com.zalmevik.hdbusoffice.R;

class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
	final VideoBusDetailActivity activity;
	VideoCompletionListener(VideoBusDetailActivity videobusdetailactivity) {
		activity = videobusdetailactivity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.autoPlay = false;
		activity.playButton.setBackgroundResource(R.drawable.movie_play_bt);
		
	}

}
