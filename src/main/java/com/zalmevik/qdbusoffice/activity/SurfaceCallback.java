package com.zalmevik.qdbusoffice.activity;

import android.view.SurfaceHolder;

/** Once the surface exists the player shows on it and prepares the video; when it goes, the position is kept. */
class SurfaceCallback implements SurfaceHolder.Callback {
	final VideoBusDetailActivity activity;

	SurfaceCallback(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			activity.mediaPlayer.reset();
			activity.mediaPlayer.setDisplay(holder);
			activity.mediaPlayer.setDataSource(activity.videoPath);
			activity.mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (activity.mediaPlayer != null && activity.isPrepared) {
			activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
			activity.mediaPlayer.pause();
		}
	}
}
