/*
 * Reacts to a change of the start-year picker by resetting the start-day picker's maximum and then
 * setting the day to 1. The new picker value is looked up in longMonths (31) and shortMonths (30).
 * Otherwise the maximum is 29 or 28, by the leap-year check on the start-year picker.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * 改变开始年份Listener
 */
class StartYearChangeListener implements OnValueChangeListener {

	final ShengChanBZSelFragment selFragment;

	StartYearChangeListener(ShengChanBZSelFragment fragment) {
		this.selFragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (selFragment.longMonths.contains(String.valueOf(newVal))) {
			selFragment.startDayPicker.setMaxValue(31);
		} else if (selFragment.shortMonths.contains(String.valueOf(newVal))) {
			selFragment.startDayPicker.setMaxValue(30);
		} else {
			if (AbDateUtil.isLeapYear(selFragment.startYearPicker.getValue())) {
				selFragment.startDayPicker.setMaxValue(29);
			} else {
				selFragment.startDayPicker.setMaxValue(28);
			}
		}
		// Day 1 fits under whichever maximum was just set.
		selFragment.startDayPicker.setValue(1);
	}

}
