package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen service type's value, which the query sends as SequenceType ("" for 全部类型).
 */
class YingyunSelectedListener implements AdapterView.OnItemSelectedListener {
	final AlertCalendarActivity fragment;

	YingyunSelectedListener(AlertCalendarActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		fragment.selectedValue = fragment.typeEntries.get(pos).getItemValue();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
