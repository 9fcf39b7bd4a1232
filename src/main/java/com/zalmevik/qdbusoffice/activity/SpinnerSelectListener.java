package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The feedback type of FeedbackActivity: its position goes to the server as pType.
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final FeedbackActivity activity;
	private final String[] types;

	SpinnerSelectListener(FeedbackActivity activity, String[] types) {
		this.activity = activity;
		this.types = types;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.pType = String.valueOf(position);
		activity.parentName = types[position];
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
