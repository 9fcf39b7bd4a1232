package com.zalmevik.qdbusoffice.activity;

import android.widget.SeekBar;

/** Dragging the bar moves the video to the same share of its length. */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoBusDetailActivity activity;

	SeekBarListener(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser && activity.isPrepared)
			activity.mediaPlayer.seekTo(progress * activity.mediaPlayer.getDuration() / seekBar.getMax());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
