/*
 * Forwards a tap on the save button to the activity's submit method, which does all the work.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

/**
 * 保存按钮: submits the entry.
 */
class SaveClickListener implements View.OnClickListener {

	final AddOwnMoneyActivity activity;

	SaveClickListener(AddOwnMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
