/*
 * Reacts to the fleet spinner by reading the chosen OrgInfo from teamList at the same position,
 * then either locks the route spinner or loads the chosen fleet's routes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

/**
 * Fleet spinner handler of ViolationsBusFragment. "全部车队" sets the "qbcd" marker and leaves one
 * locked "全部线路" route; a fleet becomes the org of "全部线路" and loads its routes.
 */
class ViolationBusSelectedListener implements AdapterView.OnItemSelectedListener {
	final ViolationsBusFragment fragment;

	ViolationBusSelectedListener(ViolationsBusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		OrgInfo sel = fragment.teamList.get(position);
		// Matches by the display name, not by the position.
		if (sel.getOrgName().equals("全部车队")) {
			fragment.teamFlag = "qbcd";
			// The route list is rebuilt as the single 全部线路 item, and the route spinner is then
			// locked.
			fragment.routeInfos.clear();
			RouteInfoManager item = new RouteInfoManager();
			item.setOrgid("");
			item.setRouteId("");
			item.setRouteName("全部线路");
			fragment.routeInfos.add(item);
			// A new adapter is made because routeInfos was just cleared and refilled.
			fragment.routeAdapter = new RouteSpinnerAdapter(fragment.getActivity(), fragment.routeInfos);
			fragment.roadSpinner.setAdapter(fragment.routeAdapter);
			fragment.roadSpinner.setClickable(false);
		} else {
			// Clears the marker, records the fleet's id and type, and unlocks the route spinner;
			// loadRoutes then fetches that fleet's routes.
			fragment.teamFlag = "";
			fragment.teamId = sel.getOrgID();
			fragment.teamType = sel.getOrgType();
			fragment.roadSpinner.setClickable(true);
			fragment.loadRoutes(sel.getOrgID());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
