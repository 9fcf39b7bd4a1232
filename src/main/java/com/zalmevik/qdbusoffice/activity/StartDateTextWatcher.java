/*
 * Text watcher on the start date box of the vehicle detail screen; each text change reloads the
 * work orders through loadWorkorders.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 开始日期文本变化Listener: every change asks the server again.
 */
class StartDateTextWatcher implements TextWatcher {
	final ShengChanCarSelDetailActivity activity;

	StartDateTextWatcher(ShengChanCarSelDetailActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Called for every change, so setting the date from code also triggers a reload.
		activity.loadWorkorders();
	}
}
