/*
 * Each click flips the activity's mapReady flag and swaps the direction button background to
 * match. A true flag turns false with the shangxing drawable; a false flag turns true with
 * xiaxing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.zalmevik.hdbusoffice.R;

class DirectionToggleClickListener implements View.OnClickListener {

	final CurrentMapActivity activity;

	DirectionToggleClickListener(CurrentMapActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (this.activity.mapReady) {
			this.activity.turnDirectionButton.setBackground(this.activity.getResources().getDrawable(R.drawable.shangxing));
			this.activity.mapReady = false;
		} else {
			this.activity.turnDirectionButton.setBackground(this.activity.getResources().getDrawable(R.drawable.xiaxing));
			this.activity.mapReady = true;
		}

	}

}
