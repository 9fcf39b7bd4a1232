/*
 * Builds a yyyy-MM query date from the year and month pickers, stores it on the activity, and
 * opens SalaryDetailActivity with it under the key "querydate".
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class SalaryQueryClickListener implements View.OnClickListener {
	final SalaryActivity activity;

	SalaryQueryClickListener(SalaryActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			// Single-digit months get a leading zero; for example, 2016 and 5 give "2016-05".
			if (activity.monthPicker.getValue() < 10) {
				activity.queryDate = activity.yearPicker.getValue() + "-0"
						+ activity.monthPicker.getValue();
			} else {
				activity.queryDate = activity.yearPicker.getValue() + "-"
						+ activity.monthPicker.getValue();
			}
			Intent intent = new Intent(activity, SalaryDetailActivity.class);
			intent.putExtra("querydate", activity.queryDate);
			activity.startActivity(intent);
		} catch (Exception e) {
			// Any exception is only printed, and no activity is started.
			e.printStackTrace();
		}

	}
}
