/*
 * Click handler that only calls the activity's selectToday, whatever view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class DisplanLoadClickListener implements View.OnClickListener {

	final DisplanDetailListActivity activity;

	DisplanLoadClickListener(DisplanDetailListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		this.activity.selectToday();

	}

}
