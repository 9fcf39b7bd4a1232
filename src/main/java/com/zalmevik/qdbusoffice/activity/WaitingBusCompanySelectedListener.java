/*
 * Handles the company spinner of WaitingBusFragment by swapping the adapters, lock state and
 * listener of the fleet and route spinners.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * 全部分公司 locks the fleet and route spinners on their "all" entries; a company offers its fleets,
 * whose routes the company's own route filler fills in.
 */
class WaitingBusCompanySelectedListener implements AdapterView.OnItemSelectedListener {
	final WaitingBusFragment activity;

	WaitingBusCompanySelectedListener(WaitingBusFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the all-companies item: both dependent spinners get a single all entry and
		// stop responding to taps.
		if (position == 0) {
			activity.busSpinner.setAdapter(spinnerAdapter("全部路队"));
			activity.busSpinner.setClickable(false);
			activity.roadSpinner.setAdapter(spinnerAdapter("全部线路"));
			activity.roadSpinner.setClickable(false);
		} else {
			// Every other company gets the same fixed list of three fleets after the all entry.
			activity.busSpinner.setAdapter(spinnerAdapter("全部路队", "一路队", "二路队", "三路队"));
			activity.busSpinner.setClickable(true);
			// The route spinner is unlocked but keeps its current adapter until a fleet is chosen.
			activity.roadSpinner.setClickable(true);
			// Position 1 gets FirstLineSpinnerListener; positions 2 and up share
			// SecondLineSpinnerListener.
			activity.busSpinner.setOnItemSelectedListener(position == 1 ? new FirstLineSpinnerListener(this) : new SecondLineSpinnerListener(this));
		}
	}

	private ArrayAdapter<String> spinnerAdapter(String... items) {
		// Builds a plain string adapter on the host activity with the stock spinner layouts.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity.activity, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
