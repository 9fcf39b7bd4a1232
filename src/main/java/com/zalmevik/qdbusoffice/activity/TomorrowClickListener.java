/*
 * Forwards the tab tap to the activity's showTomorrow, which holds the switching logic.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * The 待发车次 tab of ArrangeListActivity.
 */
class TomorrowClickListener implements View.OnClickListener {
	final ArrangeListActivity activity;

	TomorrowClickListener(ArrangeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showTomorrow();
	}
}
