/*
 * Recomputes the maximum of YingShouSelManagerFragment's endDayPicker whenever endYearPicker
 * changes, then puts the day back to 1.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class EndYearValueChangeListener implements NumberPicker.OnValueChangeListener {
	final YingShouSelManagerFragment fragment; // parent YingShouSelManagerFragment

	EndYearValueChangeListener(YingShouSelManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// newVal is looked up as a string in bigMonths and smallMonths. When it is in neither, the
		// cap is 29 or 28 depending on whether AbDateUtil.isLeapYear accepts the end year picker's
		// value.
		if (fragment.bigMonths.contains(String.valueOf(newVal))) {
			fragment.endDayPicker.setMaxValue(31);
		} else if (fragment.smallMonths.contains(String.valueOf(newVal))) {
			fragment.endDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(fragment.endYearPicker.getValue())) {
				fragment.endDayPicker.setMaxValue(29);
			} else {
				fragment.endDayPicker.setMaxValue(28);
			}
		}
		// The maximum may have dropped, so the day is reset to 1 rather than kept.
		fragment.endDayPicker.setValue(1);
	}

}
