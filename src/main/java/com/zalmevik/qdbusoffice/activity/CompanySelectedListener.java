/*
 * Company spinner handler for OperatingFragment. Positions 1 and above all get the same three
 * fleets, and only the installed fleet listener differs: RouteSpinnerListener for position 1 and
 * AltRouteSpinnerListener for the others. Both listeners receive this object and reach the
 * fragment through owner.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevik.hdbusoffice.R;

/**
 * 全部分公司 locks the fleet and route spinners on their "all" entries; a company offers its fleets,
 * whose routes the company's own route filler fills in.
 */
class CompanySelectedListener implements AdapterView.OnItemSelectedListener {
	final OperatingFragment owner;

	CompanySelectedListener(OperatingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			owner.busSpinner.setAdapter(spinnerAdapter("全部路队"));
			// Not clickable, so the locked spinners cannot be opened while only their single entry
			// applies.
			owner.busSpinner.setClickable(false);
			owner.roadSpinner.setAdapter(spinnerAdapter("全部线路"));
			owner.roadSpinner.setClickable(false);
		} else {
			owner.busSpinner.setAdapter(spinnerAdapter("全部路队", "一路队", "二路队", "三路队"));
			owner.busSpinner.setClickable(true);
			owner.roadSpinner.setClickable(true);
			// For example, picking position 1 installs RouteSpinnerListener, and position 2
			// installs AltRouteSpinnerListener.
			owner.busSpinner.setOnItemSelectedListener(position == 1 ? new RouteSpinnerListener(this) : new AltRouteSpinnerListener(this));
		}
	}

	/**
	 * Builds an adapter over the given entries, using the app's own row layouts and owner.activity
	 * as context.
	 */
	private ArrayAdapter<String> spinnerAdapter(String... items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(owner.activity, R.layout.spinner_display_style, items);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
		return adapter;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
