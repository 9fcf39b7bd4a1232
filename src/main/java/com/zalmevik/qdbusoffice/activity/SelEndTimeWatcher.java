/*
 * Text watcher for the end date box of the summary list; after each edit it asks the activity to
 * request the summary again, and the other two callbacks do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks again for the summary when the end date box changes.
 */
class SelEndTimeWatcher implements TextWatcher {
	final YingShouSelListActivity activity;

	SelEndTimeWatcher(YingShouSelListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs once per edit, after the text has changed, so the request sees the new date.
		activity.requestSummary();
	}
}
