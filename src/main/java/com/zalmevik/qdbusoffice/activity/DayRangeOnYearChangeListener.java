/*
 * Handles a change of the start-year picker. It recomputes the start-day picker's maximum from the
 * fragment's month lists and from AbDateUtil.isLeapYear on the current start year, then resets the
 * day.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class DayRangeOnYearChangeListener implements NumberPicker.OnValueChangeListener {
	final RevenueDailySelFragment fragment;

	DayRangeOnYearChangeListener(RevenueDailySelFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (fragment.longMonths1.contains(String.valueOf(newVal))) {
			fragment.startDayPicker.setMaxValue(31);
		} else if (fragment.shortMonths1
				.contains(String.valueOf(newVal))) {
			fragment.startDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(fragment.startYearPicker.getValue())) {
				fragment.startDayPicker.setMaxValue(29);
			} else {
				fragment.startDayPicker.setMaxValue(28);
			}
		}
		// Resetting to day 1 keeps the start day valid under whichever maximum, from 28 to 31, was
		// just applied.
		fragment.startDayPicker.setValue(1);
	}
}
