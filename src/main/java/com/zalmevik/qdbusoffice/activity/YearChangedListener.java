package com.zalmevik.qdbusoffice.activity;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Fits the day picker of AlertCalendarActivity to the month in the chosen year, day 1.
 */
class YearChangedListener implements NumberPicker.OnValueChangeListener {
	final AlertCalendarActivity fragment;

	YearChangedListener(AlertCalendarActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		fragment.year = newVal;
		int month = fragment.monthPicker.getValue();
		new MonthChangedListener(fragment).onValueChange(fragment.monthPicker, month, month);
	}
}
