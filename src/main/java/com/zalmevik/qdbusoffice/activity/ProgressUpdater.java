package com.zalmevik.qdbusoffice.activity;

/** Tells the progress handler once a second while the player lives, so that the seek bar follows the video. */
class ProgressUpdater implements Runnable {
	final VideoBusDetailActivity activity;

	ProgressUpdater(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.mediaPlayer == null)
			return;
		activity.handler.sendEmptyMessage(0);
		activity.handler.postDelayed(this, 1000);
	}
}
