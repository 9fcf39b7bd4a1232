/*
 * Company spinner handler for CompleteBusFragment. Position 0 leaves one-entry, non-clickable
 * fleet and route spinners; every other position gets the same three fleets. For position 1 the
 * fleet listener is RouteSeriesOneSelectListener, and for the rest it is
 * RouteSeriesTwoSelectListener; each receives this object and reaches the fragment through host.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * 全部分公司 locks the fleet and route spinners on their "all" entries; a company offers its fleets,
 * whose routes the company's own route filler fills in.
 */
class CompleteBusCompanySelectedListener implements AdapterView.OnItemSelectedListener {
	final CompleteBusFragment host;

	CompleteBusCompanySelectedListener(CompleteBusFragment host) {
		this.host = host;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			host.busSpinner.setAdapter(spinnerAdapter("全部路队"));
			host.busSpinner.setClickable(false);
			host.roadSpinner.setAdapter(spinnerAdapter("全部线路"));
			host.roadSpinner.setClickable(false);
		} else {
			host.busSpinner.setAdapter(spinnerAdapter("全部路队", "一路队", "二路队", "三路队"));
			host.busSpinner.setClickable(true);
			host.roadSpinner.setClickable(true);
			// For example, position 1 installs RouteSeriesOneSelectListener, and position 3
			// installs RouteSeriesTwoSelectListener.
			host.busSpinner.setOnItemSelectedListener(position == 1 ? new RouteSeriesOneSelectListener(this) : new RouteSeriesTwoSelectListener(this));
		}
	}

	/**
	 * Unlike the operating form, uses Android's built-in simple spinner layouts, with
	 * host.activity as context.
	 */
	private ArrayAdapter<String> spinnerAdapter(String... items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(host.activity, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
