/*
 * Shows or hides the fragment's day label and day picker when the query-type radio group changes.
 * It decides by the checked button's visible text: the month text hides both views and the day
 * text shows both. MileageQueryClickListener later reads that visibility to choose between a day
 * query and a month query.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

// 查询按什么时间段(月或日)
class MileageQueryTypeListener implements RadioGroup.OnCheckedChangeListener {
	final MileageSituationFragment fragment;

	MileageQueryTypeListener(MileageSituationFragment mileagesituationfragment) {
		fragment = mileagesituationfragment;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int j = group.getCheckedRadioButtonId();
		RadioButton radiobutton = (RadioButton) fragment.rootView.findViewById(j);
		System.out.println((new StringBuilder("得到的类型:::")).append(radiobutton.getText()).toString());
		// Matching on displayed text means a change to the button labels silently breaks the
		// switch.
		if (radiobutton.getText().toString().equals("按月查询")) {
			if (fragment.dayLabel.getVisibility() == View.VISIBLE && fragment.dayPicker.getVisibility() == View.VISIBLE) {
				fragment.dayLabel.setVisibility(View.GONE);
				fragment.dayPicker.setVisibility(View.GONE);
			}
		} else if (radiobutton.getText().toString().equals("按日查询")
				&& fragment.dayLabel.getVisibility() == View.GONE && fragment.dayPicker.getVisibility() == View.GONE) {
			fragment.dayLabel.setVisibility(View.VISIBLE);
			fragment.dayPicker.setVisibility(View.VISIBLE);
		}
	}
}
