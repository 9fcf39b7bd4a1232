/*
 * Fills AttendanceFragment's lineSpinner from the route chosen in routeSpinner, reaching the
 * fragment through the CompanySelectedListener3 that installed this instance. The first route
 * entry leaves only the all-lines item and disables the spinner. Routes one to three each offer
 * the all-lines item plus three fixed lines, and any other position leaves lineSpinner unchanged.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevik.hdbusoffice.R;

class RouteSelectedListener3 implements AdapterView.OnItemSelectedListener {
	final CompanySelectedListener3 parent; // parent CompanySelectedListener3

	RouteSelectedListener3(CompanySelectedListener3 parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Inside this method, parent is the AdapterView argument, which shadows the field, so the
		// owning listener is reached as this.parent.
		if (position == 0) {
			String[] ss22 = { "全部线路" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this.parent.fragment.context,
					R.layout.spinner_display_style, ss22);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			this.parent.fragment.lineSpinner.setAdapter(adapter);
			this.parent.fragment.lineSpinner.setClickable(false);

		}  else if (position == 1) {
			// The all-lines item comes first in every list, so position 0 of lineSpinner always
			// carries it.
			String[] ss22 = { "全部线路", "1路车", "2路车", "3路车" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this.parent.fragment.context,
					R.layout.spinner_display_style, ss22);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			this.parent.fragment.lineSpinner.setAdapter(adapter);
			this.parent.fragment.lineSpinner.setClickable(true);
		} else if (position == 2) {
			String[] ss222 = { "全部线路", "4路车", "5路车", "6路车" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this.parent.fragment.context,
					R.layout.spinner_display_style, ss222);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			this.parent.fragment.lineSpinner.setAdapter(adapter);
			this.parent.fragment.lineSpinner.setClickable(true);
		} else if (position == 3) {
			String[] ss2222 = { "全部线路", "7路车", "8路车", "9路车" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this.parent.fragment.context,
					R.layout.spinner_display_style, ss2222);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
			this.parent.fragment.lineSpinner.setAdapter(adapter);
			this.parent.fragment.lineSpinner.setClickable(true);
		}

	}

	/**
	 * Nothing is reset when the selection disappears.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
