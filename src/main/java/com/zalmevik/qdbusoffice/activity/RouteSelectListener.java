/*
 * Reacts to a route choice in the fragment's roadSpinner. The all-routes entry, matched by name,
 * sets routeFlag to "qbxl", cuts the bus list down to the all-buses entry and makes the bus
 * spinner non-clickable. A real route clears the flag, records routeId and routeName, makes the
 * bus spinner clickable and calls fragment.loadBuses with that ID.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

class RouteSelectListener implements AdapterView.OnItemSelectedListener {
	final ShengChanBZFragment fragment;

	RouteSelectListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		RouteInfoManager route = fragment.routes.get(position);
		if (route.getRouteName().equals("全部线路")) {
			fragment.routeFlag = "qbxl";

			// Clearing before the insert leaves the placeholder as the only bus.
			if (fragment.buses != null && fragment.buses.size() > 0) {
				fragment.buses.clear();
			}

			BusEx bus = new BusEx();
			bus.setBusid("");
			bus.setBusselfid("全部车辆");
			bus.setCardid("");
			bus.setProductid("");
			bus.setRouteid("");
			// Index 0 keeps the placeholder first, matching the list BusLoadResponseHandler
			// builds.
			fragment.buses.add(0, bus);
			fragment.busAdapter = new BusAdapter(fragment.getActivity(),
					fragment.buses);
			fragment.busIdSpinner.setAdapter(fragment.busAdapter);
			fragment.busIdSpinner.setClickable(false);

		} else {
			// A real route keeps its ID in routeId and its name in routeName, then fetches its
			// buses.
			fragment.busIdSpinner.setClickable(true);
			fragment.routeFlag = "";
			fragment.routeId = route.getRouteId();
			fragment.routeName = route.getRouteName();
			fragment.loadBuses(fragment.routeId);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
