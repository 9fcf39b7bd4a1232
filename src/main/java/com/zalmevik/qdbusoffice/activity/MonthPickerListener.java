/*
 * Keeps the fragment's day picker range in step with the chosen month, and resets the day to 1
 * each time the month changes.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class MonthPickerListener implements NumberPicker.OnValueChangeListener {
	final TargetListFragment fragment;
	MonthPickerListener(TargetListFragment targetlistfragment) {
		fragment = targetlistfragment;
	}
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		fragment.month = fragment.monthPicker.getValue();
		// Months are matched as strings against longMonths and shortMonths. A month found in
		// neither list falls through to the leap-year test on the year picker, so a leap year such
		// as 2016 gives 29 and 2015 gives 28.
		if(fragment.longMonths.contains(String.valueOf(fragment.month))){
			fragment.dayPicker.setMaxValue(31);
		}else{
			if(fragment.shortMonths.contains(String.valueOf(fragment.month))){
				fragment.dayPicker.setMaxValue(30);
			}else{
				if(AbDateUtil.isLeapYear(fragment.yearPicker.getValue())){
					fragment.dayPicker.setMaxValue(29);
				}else{
					fragment.dayPicker.setMaxValue(28);
				}
			}
			
		}
		fragment.dayPicker.setValue(1);
		
	}

}
