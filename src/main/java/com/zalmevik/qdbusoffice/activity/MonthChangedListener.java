/*
 * When the month picker changes, stores the month and the current year on AlertCalendarActivity.
 * It then sets the day picker's maximum to that month's length, with February depending on leap
 * year.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Fits the day picker of AlertCalendarActivity to the chosen month of the picked year, day 1.
 */
class MonthChangedListener implements NumberPicker.OnValueChangeListener {
	final AlertCalendarActivity fragment;

	MonthChangedListener(AlertCalendarActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		fragment.month = newVal;
		// The year is read fresh from its picker so February follows the year shown now; month 2
		// in a leap year gives 29.
		fragment.year = fragment.yearPicker.getValue();
		if (fragment.longMonths.contains(String.valueOf(newVal)))
			fragment.dayPicker.setMaxValue(31);
		else if (fragment.shortMonths.contains(String.valueOf(newVal)))
			fragment.dayPicker.setMaxValue(30);
		else if (AbDateUtil.isLeapYear(fragment.year))
			fragment.dayPicker.setMaxValue(29);
		else
			fragment.dayPicker.setMaxValue(28);
		// Resetting to day 1 means a day past the new month's end never stays selected.
		fragment.dayPicker.setValue(1);
	}
}
