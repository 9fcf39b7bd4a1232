package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/** A tap on the video shows or hides the controls. */
class SurfaceClickListener implements View.OnClickListener {
	final VideoBusDetailActivity activity;

	SurfaceClickListener(VideoBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View controls = (View) activity.playButton.getParent();
		controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
