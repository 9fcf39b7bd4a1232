/*
 * Reacts to a company spinner selection by giving the owner's route spinner a new adapter, reached
 * through the CompanySelectedListener's owner, filled with fixed route names. Position 0 gets only
 * the all-routes entry and leaves the route spinner non-clickable. Positions 1 to 3 each get a
 * leading all-routes entry plus three routes and make it clickable. Any other position leaves the
 * route spinner as it was.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevik.hdbusoffice.R;

class RouteSpinnerListener implements AdapterView.OnItemSelectedListener {
	final CompanySelectedListener companyListener;
	
	RouteSpinnerListener(CompanySelectedListener compSelectL){
		companyListener=compSelectL;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A new adapter per selection resets the route spinner to its first entry each time the
		// company changes.
		if (position==0) {
			String[] carName = { "全部线路" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			// With only the all-routes entry, disabling clicks keeps the route fixed while company
			// position 0 is selected.
			companyListener.owner.roadSpinner.setClickable(false);
		} else if (position==1) {
			// Position 1 here lists routes 24, 34 and 44; AltRouteSpinnerListener gives 27, 37 and
			// 47 for the same position.
			String[] carName = { "全部路线", "24路车", "34路车", "44路车" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			companyListener.owner.roadSpinner.setClickable(true);
		} else if (position==2) {
			String[] carName = { "全部线路", "25路车", "35路车", "45路车" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			companyListener.owner.roadSpinner.setClickable(true);
		} else if (position==3) {
			String[] carName = { "全部线路", "26路车", "36路车", "46路车" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			companyListener.owner.roadSpinner.setClickable(true);
		} 
		
	}

	/**
	 * Clearing the selection deliberately changes nothing, so the route spinner keeps its last
	 * adapter.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
