/*
 * Click handler that only calls the activity's selectTomorrow, whatever view was clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class DisplanExportClickListener implements View.OnClickListener {

	final DisplanDetailListActivity activity;

	DisplanExportClickListener(DisplanDetailListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		this.activity.selectTomorrow();

	}

}
