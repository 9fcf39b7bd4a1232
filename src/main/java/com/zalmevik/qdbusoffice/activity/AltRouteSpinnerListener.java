/*
 * Reacts to a company spinner selection by giving the owner's route spinner a new adapter, reached
 * through the CompanySelectedListener's owner, filled with a fixed list of route names for that
 * company position. Position 0 gets only the all-routes entry and leaves the route spinner
 * non-clickable. Positions 1 to 3 each get the all-routes entry plus three routes and make it
 * clickable. Any other position leaves the route spinner unchanged.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevik.hdbusoffice.R;

class AltRouteSpinnerListener implements AdapterView.OnItemSelectedListener {
	final CompanySelectedListener companyListener;
	
	AltRouteSpinnerListener(CompanySelectedListener compSelectL){
		companyListener=compSelectL;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Each branch builds a fresh adapter and sets both the display and the dropdown layout on
		// it, so switching company discards the previous route choice.
		if (position==0) {
			String[] carName = { "全部线路" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			// The single all-routes entry combined with setClickable(false) keeps the route fixed
			// at "all" while company position 0 is selected.
			companyListener.owner.roadSpinner.setClickable(false);
		} else if (position==1) {
			// These lists follow the same pattern as RouteSpinnerListener with different route
			// numbers: position 1 here gives 27, 37 and 47.
			String[] carName = { "全部线路", "27路车", "37路车", "47路车" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			companyListener.owner.roadSpinner.setClickable(true);
		} else if (position==2) {
			String[] carName = { "全部线路", "28路车", "38路车", "48路车" };
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					companyListener.owner.activity, R.layout.spinner_display_style, carName);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_style);
			companyListener.owner.roadSpinner.setAdapter(spinnerAdapter);
			companyListener.owner.roadSpinner.setClickable(true);
		} else if (position==3) {
			String[] carName = { "全部线路", "29路车", "39路车", "49路车" };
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
