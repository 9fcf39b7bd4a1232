/*
 * Holds the MyDialogDateFragment it closes; its titleTextView keeps whatever text it had before
 * the dialog opened.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

/**
 * Closes the dialog without writing anything.
 */
class DateTimeCancelClickListener implements View.OnClickListener {
	final MyDialogDateFragment dialog;

	DateTimeCancelClickListener(MyDialogDateFragment fragment) {
		dialog = fragment;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
