/*
 * Keeps the end-date day picker of YingShouSelManagerFragment within the length of the chosen end
 * month. It checks the fragment's bigMonths and smallMonths string sets, falls back to a leap-year
 * test for any other month, and then resets the day to 1.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class EndMonthValueChangeListener implements NumberPicker.OnValueChangeListener {
	final YingShouSelManagerFragment fragment; // parent YingShouSelManagerFragment

	EndMonthValueChangeListener(YingShouSelManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// The month is read from endMonthPicker and stored in the fragment's shared month field,
		// which the start-month listener also writes.
		fragment.month = fragment.endMonthPicker.getValue();
		if (fragment.bigMonths.contains(String.valueOf(fragment.month))) {
			fragment.endDayPicker.setMaxValue(31);
		} else if (fragment.smallMonths.contains(String.valueOf(fragment.month))) {
			fragment.endDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(newVal)) {
				fragment.endDayPicker.setMaxValue(29);
			} else {
				fragment.endDayPicker.setMaxValue(28);
			}
		}
		// Resetting to 1 keeps the day valid after the maximum shrinks, for example from 31 down
		// to 28.
		fragment.endDayPicker.setValue(1);
	}

}
