/*
 * Handles a change of the end-year picker. It recomputes the end-day picker's maximum from the
 * fragment's longMonths1 and shortMonths1 lists and from AbDateUtil.isLeapYear on the current end
 * year.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class DayRangeOnEndYearChangeListener implements NumberPicker.OnValueChangeListener {
	final RevenueDailySelFragment fragment;

	DayRangeOnEndYearChangeListener(RevenueDailySelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (fragment.longMonths1.contains(String.valueOf(newVal))) {
			fragment.endDayPicker.setMaxValue(31);
		} else if (fragment.shortMonths1
				.contains(String.valueOf(newVal))) {
			fragment.endDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(fragment.endYearPicker.getValue())) {
				fragment.endDayPicker.setMaxValue(29);
			} else {
				fragment.endDayPicker.setMaxValue(28);
			}
		}
		// Resetting to day 1 means the selection can never exceed whichever maximum, from 28 to
		// 31, was just set.
		fragment.endDayPicker.setValue(1);
	}
}
