package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class MileageYearPickerListener implements NumberPicker.OnValueChangeListener {
	final MileageSituationFragment fragment;
	MileageYearPickerListener(MileageSituationFragment mileagesituationfragment) {
		fragment = mileagesituationfragment;
	}
	/**
	 * newVal is the new year, and it decides February's length through the leap-year check.
	 * The day resets to 1 so it never exceeds the new maximum.
	 */
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		fragment.month = fragment.monthPicker.getValue();
		if (fragment.thirtyOneDayMonths.contains(String.valueOf(fragment.month))) {
			fragment.dayPicker.setMaxValue(31);
		} else if (fragment.thirtyDayMonths.contains(String.valueOf(fragment.month))) {
			fragment.dayPicker.setMaxValue(30);
		} else if (AbDateUtil.isLeapYear(newVal)) {
			fragment.dayPicker.setMaxValue(29);
		} else {
			fragment.dayPicker.setMaxValue(28);
		}
		fragment.dayPicker.setValue(1);
	}
}
