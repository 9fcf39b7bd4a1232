package com.zalmevik.qdbusoffice.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

// 查询按什么时间段(月或日)
class MileageQueryTypeListener implements RadioGroup.OnCheckedChangeListener {
	final MileageSituationFragment fragment;

	MileageQueryTypeListener(MileageSituationFragment mileagesituationfragment) {
		fragment = mileagesituationfragment;
	}

	/**
	 * The match is on the button's label text, so renaming "按月查询" or "按日查询" stops the toggle. Day
	 * controls are hidden for month queries and shown for day queries.
	 */
	public void onCheckedChanged(RadioGroup radiogroup, int i) {
		int j = radiogroup.getCheckedRadioButtonId();
		RadioButton radiobutton = (RadioButton) fragment.rootView.findViewById(j);
		System.out.println((new StringBuilder("得到的类型:::")).append(radiobutton.getText()).toString());
		if (radiobutton.getText().toString().equals("按月查询")) {
			if (fragment.dayLabel.getVisibility() == 0 && fragment.dayPicker.getVisibility() == 0) {
				fragment.dayLabel.setVisibility(8);
				fragment.dayPicker.setVisibility(8);
			}
		} else if (radiobutton.getText().toString().equals("按日查询")
				&& fragment.dayLabel.getVisibility() == 8 && fragment.dayPicker.getVisibility() == 8) {
			fragment.dayLabel.setVisibility(0);
			fragment.dayPicker.setVisibility(0);
		}
	}
}
