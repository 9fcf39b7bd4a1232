/*
 * Keeps the start-date day picker of YingShouSelManagerFragment within the length of the chosen
 * start month. It checks bigMonths and smallMonths, falls back to a leap-year test for the
 * remaining month, and then resets the day to 1.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class MonthValueChangeListener implements NumberPicker.OnValueChangeListener {
	final YingShouSelManagerFragment fragment; // parent YingShouSelManagerFragment

	MonthValueChangeListener(YingShouSelManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Stored in the fragment's shared month field, which the end-month listener also writes,
		// so it holds whichever month picker changed last.
		fragment.month = fragment.startMonthPicker.getValue();
		// bigMonths and smallMonths hold strings, so the int month goes through String.valueOf. A
		// month found in bigMonths caps the day at 31, and one found in smallMonths caps it at 30.
		if (fragment.bigMonths.contains(String.valueOf(fragment.month))) {
			fragment.startDayPicker.setMaxValue(31);
		} else if (fragment.smallMonths.contains(String.valueOf(fragment.month))) {
			fragment.startDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(newVal)) {
				fragment.startDayPicker.setMaxValue(29);
			} else {
				fragment.startDayPicker.setMaxValue(28);
			}
		}
		// Resetting to 1 keeps the day inside the new range even when the maximum shrank.
		fragment.startDayPicker.setValue(1);
	}

}
