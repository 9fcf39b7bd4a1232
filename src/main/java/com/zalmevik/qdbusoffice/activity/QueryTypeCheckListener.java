/*
 * Reacts to the query type radio buttons by matching the checked button's text. Choosing month
 * query hides the day label and picker. Choosing day or live query shows them and sets
 * selectedTypeIndex to 1 or 2, which QueryClickListener5 later reads.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class QueryTypeCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
	final TargetListFragment fragment;
	QueryTypeCheckListener(TargetListFragment targetlistfragment) {
		fragment = targetlistfragment;
	}
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	int radioButtonId = group.getCheckedRadioButtonId();
	// Dispatch is by the displayed label, so changing a button's text string breaks the matching
	// below.
	RadioButton rb = (RadioButton)fragment.rootView.findViewById(radioButtonId);
	System.out.println((new StringBuilder()).append("得到的类型:::").append(rb.getText())
			.toString());
	// Month mode leaves selectedTypeIndex as it was; QueryClickListener5 detects month mode from
	// the hidden day views instead.
	if(rb.getText().toString().equals("按月查询")){
		if(fragment.dayText.getVisibility() == View.VISIBLE && fragment.dayPicker.getVisibility() == View.VISIBLE){
			fragment.dayText.setVisibility(View.GONE);
			fragment.dayPicker.setVisibility(View.GONE);
		}
	}else{
		if(rb.getText().toString().equals("按日查询")){
			fragment.selectedTypeIndex = 1;
			// The day views only come back if both are hidden.
			if(fragment.dayText.getVisibility() == View.GONE && fragment.dayPicker.getVisibility() == View.GONE){
				fragment.dayText.setVisibility(View.VISIBLE);
				fragment.dayPicker.setVisibility(View.VISIBLE);
			}
		}else{
			if(rb.getText().toString().equals("实时查询")){
				/**
				 * 实时查询 2
				 */
				fragment.selectedTypeIndex = 2;
				if(fragment.dayText.getVisibility() == View.GONE && fragment.dayPicker.getVisibility() == View.GONE){
					fragment.dayText.setVisibility(View.VISIBLE);
					fragment.dayPicker.setVisibility(View.VISIBLE);
					
				}
			}
		}
	}
		
	}

}
