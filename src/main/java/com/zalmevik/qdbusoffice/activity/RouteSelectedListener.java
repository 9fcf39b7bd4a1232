/*
 * Responds to the route spinner. Picking "全部线路" sets routeFlag "qbxl", resets the bus spinner to
 * the single "全部车辆" entry and locks it. Any other route clears routeFlag, stores the route ID and
 * name, unlocks the bus spinner and asks the fragment to load that route's buses.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

class RouteSelectedListener implements AdapterView.OnItemSelectedListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	RouteSelectedListener(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		final RouteInfoManager routeInfo = fragment.routes.get(position);
		if (routeInfo.getRouteName().equals("全部线路")) {
			fragment.routeFlag = "qbxl";
			// No request is made for all routes; the bus list is rebuilt locally.
			if (fragment.buses != null && fragment.buses.size() > 0) {
				fragment.buses.clear();
			}
			BusEx bus = new BusEx();  
			bus.setBusid("");
			bus.setBusselfid("全部车辆");
			bus.setCardid("");
			bus.setProductid("");
			bus.setRouteid("");
			fragment.buses.add(0, bus);
			fragment.busAdapter = new BusAdapter(fragment.getActivity(), fragment.buses);
			fragment.busIdSpinner.setAdapter(fragment.busAdapter);
			// busFlag keeps its old value, but QueryClickListener reaches the busFlag check only
			// when routeFlag is not "qbxl".
			fragment.busIdSpinner.setClickable(false);
		}else{
			fragment.busIdSpinner.setClickable(true);
			fragment.routeFlag = "";
			// routeId and routeName hold the route ID and route name. QueryClickListener
			// sends them as routeid and routeName.
			fragment.routeId = routeInfo.getRouteId();
			fragment.routeName = routeInfo.getRouteName();
			 fragment.loadBuses(fragment.routeId);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
