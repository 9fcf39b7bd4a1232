/*
 * Reacts to a team choice in busSpinner, which ShengChanBZFragment uses for teams. The all-teams
 * entry, matched by name, cuts routes down to the all-routes entry, makes the route spinner
 * non-clickable and sets teamFlag to "qbcd". A real team clears the flag, records teamId and
 * teamType, makes the route spinner clickable and calls fragment.loadRoutes with its org ID.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

class TeamSelectListener implements AdapterView.OnItemSelectedListener {
	final ShengChanBZFragment fragment;

	TeamSelectListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		OrgInfo orgInfo = fragment.teamOrgs.get(position);

		if (orgInfo.getOrgName().equals("全部车队")) {
			if (fragment.routes != null && fragment.routes.size() > 0) {
				fragment.routes.clear();
			}

			RouteInfoManager allRoute = new RouteInfoManager();
			allRoute.setOrgid("");
			allRoute.setRouteId("");
			allRoute.setRouteName("全部线路");
			// Position 0 is now the all-routes entry, which RouteSelectListener turns into
			// routeFlag "qbxl".
			fragment.routes.add(allRoute);
			fragment.routeAdapter = new RouteSpinnerAdapter(
					fragment.getActivity(), fragment.routes);
			fragment.roadSpinner.setAdapter(fragment.routeAdapter);
			fragment.roadSpinner.setClickable(false);
			fragment.teamFlag = "qbcd";

		} else {
			// A real team clears the flag, keeps its ID and type in teamId and teamType, and
			// fetches its routes.
			fragment.teamFlag = "";
			fragment.teamId = orgInfo.getOrgID();
			fragment.teamType = orgInfo.getOrgType();
			fragment.roadSpinner.setClickable(true);
			String orgid = orgInfo.getOrgID();
			fragment.loadRoutes(orgid);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
