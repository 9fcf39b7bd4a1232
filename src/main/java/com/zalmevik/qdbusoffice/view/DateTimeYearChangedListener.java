/*
 * Listens on the year picker of MyDialogDateFragment. It also copies the month picker into
 * dialog.month, then sets 31 or 30 days when longMonthList or shortMonthList holds that month as a
 * string, and otherwise 29 or 28 by AbDateUtil.isLeapYear.
 */
package com.zalmevik.qdbusoffice.view;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Keeps the chosen year on the dialog and recomputes the day range; only February depends on it.
 */
class DateTimeYearChangedListener implements NumberPicker.OnValueChangeListener {
	final MyDialogDateFragment dialog;

	DateTimeYearChangedListener(MyDialogDateFragment fragment) {
		dialog = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		dialog.year = newVal;
		dialog.month = dialog.monthPicker.getValue();
		if (dialog.longMonthList.contains(String.valueOf(dialog.month)))
			dialog.dayPicker.setMaxValue(31);
		else if (dialog.shortMonthList.contains(String.valueOf(dialog.month)))
			dialog.dayPicker.setMaxValue(30);
		else if (AbDateUtil.isLeapYear(newVal))
			dialog.dayPicker.setMaxValue(29);
		else
			dialog.dayPicker.setMaxValue(28);
		// The day goes back to 1 on every year change, even when the range did not move, so an
		// earlier day choice is lost.
		dialog.dayPicker.setValue(1);
	}
}
