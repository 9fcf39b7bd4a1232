/*
 * Recomputes the day picker's maximum whenever the year picker changes, then resets the day to 1.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class YearPickerListener implements NumberPicker.OnValueChangeListener {
	final TargetListFragment fragment;
	YearPickerListener(TargetListFragment targetlistfragment) {
		fragment = targetlistfragment;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// The lookups check newVal, the picker's new value, as a string against longMonths and
		// shortMonths. If it is in neither list, the leap-year test on the year picker chooses 29
		// or 28.
		if(fragment.longMonths.contains(String.valueOf(newVal))){
			fragment.dayPicker.setMaxValue(31);
		}else{
			if(fragment.shortMonths.contains(String.valueOf(newVal))){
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
