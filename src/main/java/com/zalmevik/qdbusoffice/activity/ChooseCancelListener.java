/*
 * Holds the VideoChooseActivity it was built with and calls its finish() on any click.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/** Closes the video choice. */
class ChooseCancelListener implements View.OnClickListener {
	final VideoChooseActivity activity;

	ChooseCancelListener(VideoChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
