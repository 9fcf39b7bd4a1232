package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class ImageGridDoneClickListener implements View.OnClickListener {
	final ImageGridActivity activity;

	ImageGridDoneClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	/** Adds the ticked pictures to the picked ones; PublishedActivity loads them when it shows again. */
	@Override
	public void onClick(View v) {
		ImageSelection.imagePaths.addAll(activity.selectedPaths);
		activity.finish();
	}
}
