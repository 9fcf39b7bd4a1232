/*
 * Switches VideoBusDetailActivity's player between playing and paused and swaps the button image
 * to match.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.zalmevik.hdbusoffice.R;

/** Pauses a playing video and plays a paused one. */
class PlayClickListener implements View.OnClickListener {
	final VideoBusDetailActivity activity;

	PlayClickListener(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mediaPlayer.isPlaying()) {
			activity.mediaPlayer.pause();
			// autoPlay keeps the user's choice, which PreparedListener reads to decide whether to
			// start playing once the video is prepared again.
			activity.autoPlay = false;
			activity.playButton.setBackgroundResource(R.drawable.movie_play_bt);
		} else {
			activity.mediaPlayer.start();
			activity.autoPlay = true;
			activity.playButton.setBackgroundResource(R.drawable.movie_pause_bt);
		}
	}
}
