package com.zalmevik.qdbusoffice.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

/** The video is ready: the loading bar goes, play is on, and playing starts where it was. */
class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoBusDetailActivity activity;

	PreparedListener(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.isPrepared = true;
		activity.loadingLayout.setVisibility(View.GONE);
		activity.progressView.setVisibility(View.GONE);
		activity.playButton.setEnabled(true);
		mp.seekTo(activity.currentPosition);
		if (activity.autoPlay) {
			mp.start();
			activity.playButton.setBackgroundResource(R.drawable.movie_pause_bt);
		}
		activity.handler.post(activity.updateTask);
	}
}
