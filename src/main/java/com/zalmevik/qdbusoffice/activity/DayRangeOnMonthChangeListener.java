/*
 * Reacts to a change of the start-month picker in three steps. It writes the month to the shared
 * fragment.month field, sets the start-day picker's maximum to 31, 30, or 28/29, and resets the
 * day.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class DayRangeOnMonthChangeListener implements NumberPicker.OnValueChangeListener {
	final RevenueDailySelFragment fragment;

	DayRangeOnMonthChangeListener(RevenueDailySelFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// The value comes from the picker, not newVal. The end-month listener writes the same
		// fragment.month field, so the latest change wins.
		fragment.month = fragment.startMonthPicker.getValue();
		if (fragment.longMonths1.contains(String.valueOf(fragment.month))) {
			fragment.startDayPicker.setMaxValue(31);
		} else if (fragment.shortMonths1
				.contains(String.valueOf(fragment.month))) {
			fragment.startDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(newVal)) {
				fragment.startDayPicker.setMaxValue(29);
			} else {
				fragment.startDayPicker.setMaxValue(28);
			}
		}
		// Day 1 is valid for every month length set above, so the start-day picker never keeps an
		// out-of-range day.
		fragment.startDayPicker.setValue(1);
	}
}
