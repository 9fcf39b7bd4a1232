/*
 * TextWatcher on ShengChanCarSelDetailActivity's end date; only onTextChanged acts, by calling
 * loadWorkorders.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 结束日期文本变化Listener: every change asks the server again.
 */
class EndDateTextWatcher implements TextWatcher {
	final ShengChanCarSelDetailActivity activity;

	EndDateTextWatcher(ShengChanCarSelDetailActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Runs once per change, so a single setText on the field triggers exactly one reload.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.loadWorkorders();
	}
}
