/*
 * Reads the trimmed bus number and the two trimmed date boxes from the fragment, saves the bus
 * number on the application object, and starts the maintenance plan detail screen with all three
 * as extras.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 车辆维修查询: keeps the bus number for the next visit and opens the plan list.
 */
class SearchClickListener2 implements View.OnClickListener {
	final MaintenancePlanFragment fragment;

	SearchClickListener2(MaintenancePlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String busSelfId = fragment.baoyangEdit.getText().toString().trim();
		// Stored on the shared application object, so it outlives this fragment.
		fragment.app.setBaoyangText(busSelfId);
		Intent intent = new Intent(fragment.getActivity(), MaintancePlanDetailActivity.class);
		intent.putExtra("buselfid", busSelfId);
		intent.putExtra("starttime", fragment.startTimeText.getText().toString().trim());
		intent.putExtra("endtime", fragment.endTimeText.getText().toString().trim());
		fragment.startActivity(intent);
	}
}
