/*
 * Recomputes the maximum of YingShouSelManagerFragment's startDayPicker whenever startYearPicker
 * changes, then resets the day to 1.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class YearValueChangeListener implements NumberPicker.OnValueChangeListener {
	final YingShouSelManagerFragment fragment; // parent YingShouSelManagerFragment
	YearValueChangeListener(YingShouSelManagerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// newVal is looked up as a string in bigMonths and smallMonths. When it is in neither, the
		// cap is 29 or 28 depending on whether AbDateUtil.isLeapYear accepts the start year
		// picker's value.
		if (fragment.bigMonths.contains(String.valueOf(newVal))) {
			fragment.startDayPicker.setMaxValue(31);
		} else if (fragment.smallMonths.contains(String.valueOf(newVal))) {
			fragment.startDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(fragment.startYearPicker.getValue())) {
				fragment.startDayPicker.setMaxValue(29);
			} else {
				fragment.startDayPicker.setMaxValue(28);
			}
		}
		// The maximum may have dropped, so the day goes back to 1 instead of keeping a value that
		// could now be out of range.
		fragment.startDayPicker.setValue(1);
	}
}
