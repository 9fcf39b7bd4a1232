/*
 * Reacts to a change of the end-year picker by resetting the end-day picker's maximum and then
 * setting the day to 1. The new picker value is looked up in longMonths (31) and shortMonths (30).
 * Otherwise the maximum is 29 or 28, following the leap-year check on the end-year picker.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * 改变结束年份Listener
 */
class EndYearChangeListener implements OnValueChangeListener {

	final ShengChanBZSelFragment selFragment;

	EndYearChangeListener(ShengChanBZSelFragment fragment) {
		this.selFragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (selFragment.longMonths.contains(String.valueOf(newVal))) {
			selFragment.endDayPicker.setMaxValue(31);
		} else if (selFragment.shortMonths.contains(String.valueOf(newVal))) {
			selFragment.endDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(selFragment.endYearPicker.getValue())) {
				selFragment.endDayPicker.setMaxValue(29);
			} else {
				selFragment.endDayPicker.setMaxValue(28);
			}
		}
		// Day 1 is within every maximum chosen above.
		selFragment.endDayPicker.setValue(1);
	}
}
