package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

/**
 * When a team is picked, this either resets the route spinner or loads that team's routes.
 */
class TeamSelectedListener implements AdapterView.OnItemSelectedListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	TeamSelectedListener(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		final OrgInfo orgInfo = fragment.teamList.get(position);
		// The team placeholder resets routes to "全部线路" alone, with no request, and locks the route
		// spinner. teamFlag "qbcd" scopes the query to the company.
		if (orgInfo.getOrgName().equals("全部车队")) {

			if (fragment.routes != null && fragment.routes.size() > 0) {
				fragment.routes.clear();
			}
			RouteInfoManager routeInfo = new RouteInfoManager();
			routeInfo.setOrgid("");
			routeInfo.setRouteId("");
			routeInfo.setRouteName("全部线路");
			fragment.routes.add(routeInfo);
			fragment.busRouteAdapter = new RouteSpinnerAdapter(
					fragment.getActivity(), fragment.routes);
			fragment.roadSpinner.setAdapter(fragment.busRouteAdapter);

			fragment.roadSpinner.setClickable(false);
			fragment.teamFlag = "qbcd";
		} else {
			fragment.teamFlag = "";
			// teamId and teamType hold the team's org ID and type. They are used when the
			// route is left at all routes.
			fragment.teamId = orgInfo.getOrgID();
			fragment.teamType = orgInfo.getOrgType();
			fragment.roadSpinner.setClickable(true);
			String orgId = orgInfo.getOrgID();
			fragment.loadRoutes(orgId);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
