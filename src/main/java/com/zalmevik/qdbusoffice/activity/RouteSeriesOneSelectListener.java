/*
 * When the first route-series spinner changes, rebuilds the host's roadSpinner with a fixed route
 * list for the chosen series. Position 0 gives a single all-routes entry and makes the road
 * spinner non-clickable. Positions 1 to 3 each give an all-routes entry plus three route names and
 * make it clickable. Any other position leaves the road spinner as it was. Each selection builds a
 * fresh ArrayAdapter on the host's activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class RouteSeriesOneSelectListener implements AdapterView.OnItemSelectedListener {

	final CompleteBusCompanySelectedListener routeFilter;

	RouteSeriesOneSelectListener(CompleteBusCompanySelectedListener routeFilter) {
		this.routeFilter = routeFilter;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// With only the placeholder entry there is nothing to pick, which is why clicking is
		// turned off in this branch alone.
		if (position == 0) {
			String[] mItems = { "全部线路" };
			ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(
					this.routeFilter.host.activity,
					android.R.layout.simple_spinner_item, mItems);
			_Adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			this.routeFilter.host.roadSpinner.setAdapter(_Adapter);
			this.routeFilter.host.roadSpinner.setClickable(false);
		} else if (position == 1) {
			// Position 1 lists routes 24, 34 and 44. Positions 2 and 3 add one to each number, so
			// position 3 gives 26, 36 and 46.
			String[] mItems = { "全部路线", "24路车", "34路车", "44路车" };
			ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(
					this.routeFilter.host.activity,
					android.R.layout.simple_spinner_item, mItems);
			_Adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			this.routeFilter.host.roadSpinner.setAdapter(_Adapter);
			this.routeFilter.host.roadSpinner.setClickable(true);

		} else if (position == 2) {
			String[] mItems = { "全部线路", "25路车", "35路车", "45路车" };
			ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(
					this.routeFilter.host.activity,
					android.R.layout.simple_spinner_item, mItems);
			_Adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			this.routeFilter.host.roadSpinner.setAdapter(_Adapter);
			this.routeFilter.host.roadSpinner.setClickable(true);

		} else if (position == 3) {
			String[] mItems = { "全部线路", "26路车", "36路车", "46路车" };
			ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(
					this.routeFilter.host.activity,
					android.R.layout.simple_spinner_item, mItems);
			_Adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			this.routeFilter.host.roadSpinner.setAdapter(_Adapter);
			this.routeFilter.host.roadSpinner.setClickable(true);

		}
	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
