/*
 * Text watcher on the end date box of the production list; onTextChanged calls requestData on
 * every change, while the before and after callbacks stay empty.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 结束日期文本变化Listener: every change asks the server again.
 */
class ShengChanSelListEndTimeWatcher implements TextWatcher {
	final ShengChan_Sel_ListActivity activity;

	ShengChanSelListEndTimeWatcher(ShengChan_Sel_ListActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fires during the edit itself, once per change, including text set from code.
		activity.requestData();
	}
}
