/*
 * Keeps the end-day picker's range in step with the chosen end month. A month number found in
 * longMonths gives 31 days and one in shortMonths gives 30. Any other month gives 29 or 28,
 * depending on whether the end-year picker holds a leap year.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * 改变结束月份Listener
 */
class EndMonthChangeListener implements OnValueChangeListener {
	final ShengChanBZSelFragment selFragment;

	EndMonthChangeListener(ShengChanBZSelFragment fragment) {
		this.selFragment = fragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		selFragment.currentMonth = selFragment.endMonthPicker.getValue();
		if (selFragment.longMonths.contains(String.valueOf(selFragment.currentMonth))) {
			selFragment.endDayPicker.setMaxValue(31);
		} else if (selFragment.shortMonths.contains(String.valueOf(selFragment.currentMonth))) {
			selFragment.endDayPicker.setMaxValue(30);
		} else if (AbDateUtil.isLeapYear(selFragment.endYearPicker.getValue())) {
			selFragment.endDayPicker.setMaxValue(29);
		} else {
			selFragment.endDayPicker.setMaxValue(28);
		}
		// The day goes back to 1, which fits under any of the maxima. For example, day 31 would
		// not fit a 30-day month.
		selFragment.endDayPicker.setValue(1);
	}

}
