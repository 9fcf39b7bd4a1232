package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class MileageMonthPickerListener implements NumberPicker.OnValueChangeListener {
	final MileageSituationFragment fragment;

	MileageMonthPickerListener(MileageSituationFragment mileagesituationfragment) {
		fragment = mileagesituationfragment;
	}

	/**
	 * newVal is the new month, and February's length follows the year picked. The day resets to 1,
	 * so a previous day 31 cannot outlive a shorter month.
	 */
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (fragment.thirtyOneDayMonths.contains(String.valueOf(newVal))) {
			fragment.dayPicker.setMaxValue(31);
		} else if (fragment.thirtyDayMonths.contains(String.valueOf(newVal))) {
			fragment.dayPicker.setMaxValue(30);
		} else if (AbDateUtil.isLeapYear(fragment.yearPicker.getValue())) {
			fragment.dayPicker.setMaxValue(29);
		} else {
			fragment.dayPicker.setMaxValue(28);
		}
		fragment.dayPicker.setValue(1);
	}
}
