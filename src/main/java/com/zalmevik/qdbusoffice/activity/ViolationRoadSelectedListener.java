package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.RouteInfoManager;

/**
 * Route spinner handler of ViolationsBusFragment. "全部线路" sets the "qbxl" marker; a route becomes
 * the routeId that the search sends as routeid.
 */
class ViolationRoadSelectedListener implements AdapterView.OnItemSelectedListener {
	final ViolationsBusFragment fragment;

	ViolationRoadSelectedListener(ViolationsBusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		RouteInfoManager sel = fragment.routeInfos.get(position);
		if (sel.getRouteName().equals("全部线路")) {
			fragment.routeFlag = "qbxl";
		} else {
			fragment.routeFlag = "";
			fragment.routeId = sel.getRouteId();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
