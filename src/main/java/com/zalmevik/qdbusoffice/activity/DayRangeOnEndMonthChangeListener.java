/*
 * Reacts to a change of the end-month picker in three steps. It stores the month in the shared
 * fragment.month field, sets the end-day picker's upper bound to 31, 30, or a leap-year-dependent
 * 28/29, and resets the day.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class DayRangeOnEndMonthChangeListener implements NumberPicker.OnValueChangeListener {
	final RevenueDailySelFragment fragment;

	DayRangeOnEndMonthChangeListener(RevenueDailySelFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Reads the picker instead of using newVal. The start-month listener also writes
		// fragment.month, so the last picker moved decides its value.
		fragment.month = fragment.endMonthPicker.getValue();
		if (fragment.longMonths1.contains(String.valueOf(fragment.month))) {
			fragment.endDayPicker.setMaxValue(31);
		} else if (fragment.shortMonths1
				.contains(String.valueOf(fragment.month))) {
			fragment.endDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(newVal)) {
				fragment.endDayPicker.setMaxValue(29);
			} else {
				fragment.endDayPicker.setMaxValue(28);
			}
		}
		// Day 1 fits under every maximum chosen above, so the end-day selection always lands
		// inside the new range.
		fragment.endDayPicker.setValue(1);

	}
}
