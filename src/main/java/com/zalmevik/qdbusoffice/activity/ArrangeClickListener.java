package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * Sends every click, whatever view fired it, to the activity's showToday.
 */
class ArrangeClickListener implements android.view.View.OnClickListener {
	final ArrangeListActivity activity;
	ArrangeClickListener(ArrangeListActivity arrangelistactivity) {
		activity = arrangelistactivity;
	}
	@Override
	public void onClick(View view) {
		activity.showToday();
		
	}

}
