/*
 * Turns the AllRoute list held by MyApplication into new RouteInfo objects, one per route in the
 * same order. Each call builds a fresh list, so changing the result leaves the application's list
 * untouched.
 */
package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.AllRoute;
import com.zalmevik.qdbusoffice.model.RouteInfo;

import java.util.ArrayList;
import java.util.List;

public class RouteInfoService {

	/** The routes that login loaded. */
	public List<RouteInfo> getRouteInfos(RouteInfo routeInfo) {
		List<RouteInfo> routes = new ArrayList<RouteInfo>();
		for (AllRoute route : MyApplication.getInstance().getRouteList())
			routes.add(new RouteInfo(route.getRouteId(), route.getRouteName()));
		return routes;
	}
}
