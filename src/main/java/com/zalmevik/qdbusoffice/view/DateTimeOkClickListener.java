/*
 * Confirm button of MyDialogDateFragment: reads its six pickers at click time, writes them as one
 * text into titleTextView, then dismisses the dialog.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class DateTimeOkClickListener implements View.OnClickListener {
	final MyDialogDateFragment dialog;

	DateTimeOkClickListener(MyDialogDateFragment fragment) {
		dialog = fragment;
	}

	@Override
	public void onClick(View view) {
		// No zero padding: "2015-3-7 9:5:0".
		String str = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("-")
				.append(dialog.monthPicker.getValue()).append("-").append(dialog.dayPicker.getValue())
				.append(" ").append(dialog.hourPicker.getValue()).append(":")
				.append(dialog.minutePicker.getValue()).append(":").append(dialog.secondPicker.getValue())
				.toString();
		// No check is made here; the day is valid only because the month and year listeners keep
		// the day picker's range right.
		dialog.titleTextView.setText(str);
		dialog.dismiss();
	}
}
