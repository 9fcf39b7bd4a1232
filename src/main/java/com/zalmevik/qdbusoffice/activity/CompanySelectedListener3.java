/*
 * Reacts to the company spinner in AttendanceFragment by rebuilding the fragment's routeSpinner
 * and lineSpinner. When the first entry carries the all-companies label, both dependent spinners
 * are cut to a single all-entries item and made unclickable. Entries one to four load the same
 * fixed route list, make both spinners clickable and attach a RouteSelectedListener3, which later
 * fills lineSpinner from the chosen route. Any other position changes nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevik.hdbusoffice.R;

class CompanySelectedListener3 implements AdapterView.OnItemSelectedListener {
	final AttendanceFragment fragment; // parent AttendanceFragment

	CompanySelectedListener3(AttendanceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 acts only when its text matches the label exactly, so a different first entry
		// leaves both spinners as they were.
		if (position == 0) {
			String company = parent.getItemAtPosition(position).toString();
			if (company.equals("全部分公司")) {
				String[] arr = { "全部路队" };
				String[] arr2 = new String[] { "全部线路" };
				// No drop-down resource is set on these two adapters, unlike the other branches,
				// so ArrayAdapter uses spinner_display_style for their drop-down rows as well.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						fragment.context, R.layout.spinner_display_style, arr);
				fragment.routeSpinner.setAdapter(adapter);
				fragment.routeSpinner.setClickable(false);
				ArrayAdapter<String> lineAdapter = new ArrayAdapter<String>(
						fragment.context, R.layout.spinner_display_style,
						arr2);
				fragment.lineSpinner.setAdapter(lineAdapter);
				fragment.lineSpinner.setClickable(false);

			}
		} else if (position == 1) {
			// Only routeSpinner gets a new list here. lineSpinner keeps its current adapter and is
			// just made clickable until the route listener refills it.
			String[] ss = { "全部路队", "一路队", "二路队", "三路队" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					fragment.context, R.layout.spinner_display_style, ss);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			fragment.routeSpinner.setAdapter(adapter);
			fragment.routeSpinner.setClickable(true);
			// A new RouteSelectedListener3 replaces the previous one on every company selection,
			// and it reaches the fragment through this listener's fragment field.
			fragment.lineSpinner.setClickable(true);
			// 当路队选择后改变线路
			fragment.routeSpinner.setOnItemSelectedListener(new RouteSelectedListener3(this));
			
		} else if (position == 2) {
			// Positions 2, 3 and 4 repeat the position 1 setup with identical route entries.
			String[] ss2 = { "全部路队", "一路队", "二路队", "三路队" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					fragment.context, R.layout.spinner_display_style, ss2);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			fragment.routeSpinner.setAdapter(adapter);
			fragment.routeSpinner.setClickable(true);
			fragment.lineSpinner.setClickable(true);
			fragment.routeSpinner.setOnItemSelectedListener(new RouteSelectedListener3(this));
		} else if (position == 3) {
			String[] ss3 = { "全部路队", "一路队", "二路队", "三路队" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					fragment.context, R.layout.spinner_display_style, ss3);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			fragment.routeSpinner.setAdapter(adapter);
			fragment.routeSpinner.setClickable(true);
			fragment.lineSpinner.setClickable(true);
			fragment.routeSpinner.setOnItemSelectedListener(new RouteSelectedListener3(this));
		} else if (position == 4) {
			String[] ss4 = { "全部路队", "一路队", "二路队", "三路队" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					fragment.context, R.layout.spinner_display_style, ss4);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			fragment.routeSpinner.setAdapter(adapter);
			fragment.routeSpinner.setClickable(true);
			fragment.lineSpinner.setClickable(true);
			fragment.routeSpinner.setOnItemSelectedListener(new RouteSelectedListener3(this));
		}
	}

	/**
	 * Nothing is cleared when the selection disappears, so the dependent spinners keep their last
	 * content.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
		
	}

}
