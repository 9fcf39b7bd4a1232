package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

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
		fragment.month = fragment.monthPicker.getValue();
		if (fragment.longMonths.contains(String.valueOf(fragment.month)))
			fragment.dayPicker.setMaxValue(31);
		else if (fragment.shortMonths.contains(String.valueOf(fragment.month)))
			fragment.dayPicker.setMaxValue(30);
		else if (AbDateUtil.isLeapYear(newVal))
			fragment.dayPicker.setMaxValue(29);
		else
			fragment.dayPicker.setMaxValue(28);
		fragment.dayPicker.setValue(1);
	}
}
