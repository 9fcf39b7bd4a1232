package com.zalmevik.qdbusoffice.view;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Sets the day picker's range to the length of the chosen month and resets the day to 1.
 */
class DateTimeMonthChangedListener implements NumberPicker.OnValueChangeListener {
	final MyDialogDateFragment dialog;

	DateTimeMonthChangedListener(MyDialogDateFragment fragment) {
		dialog = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (dialog.longMonthList.contains(String.valueOf(newVal)))
			dialog.dayPicker.setMaxValue(31);
		else if (dialog.shortMonthList.contains(String.valueOf(newVal)))
			dialog.dayPicker.setMaxValue(30);
		else if (AbDateUtil.isLeapYear(dialog.year))
			dialog.dayPicker.setMaxValue(29);
		else
			dialog.dayPicker.setMaxValue(28);
		dialog.dayPicker.setValue(1);
	}
}
