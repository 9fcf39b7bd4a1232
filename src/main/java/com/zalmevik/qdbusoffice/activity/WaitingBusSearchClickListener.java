/*
 * Reads the trimmed date text and the selected company, fleet and route labels from the form. It
 * passes them to OperatingRowsLoader.loadSum with the fixed status 待发, a fresh raw row list, and
 * an intent for WaitingBusActivity that carries the company as gs.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

import com.zalmevik.qdbusoffice.service.OperatingRowsLoader;

import java.util.ArrayList;

/**
 * 查询: asks for the rows of the form's day, company, fleet and route and lists them.
 */
class WaitingBusSearchClickListener implements View.OnClickListener {
	final WaitingBusFragment fragment;

	WaitingBusSearchClickListener(WaitingBusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Spinner labels are sent as text, so the all entries go out as their display names.
		String company = fragment.companySpinner.getSelectedItem().toString();
		Intent intent = new Intent(fragment.activity, WaitingBusActivity.class);
		intent.putExtra("gs", company);
		fragment.rawList = new ArrayList<String[]>();
		OperatingRowsLoader.loadSum(fragment.activity, fragment.timeView.getText().toString().trim(), company,
				fragment.busSpinner.getSelectedItem().toString(), fragment.roadSpinner.getSelectedItem().toString(),
				"待发", fragment.rawList, intent);
	}
}
