/*
 * Holds one route's id and name, with getters only; RouteInfoService copies each one into a
 * RouteInfo.
 */
package com.zalmevik.qdbusoffice.model;

public class AllRoute {
	private String RouteId;
	private String RouteName;

	public String getRouteId() {
		return RouteId;
	}

	public String getRouteName() {
		return RouteName;
	}
}
