package com.zalmevik.qdbusoffice.model;

/** The stops of a route, in order. */
public class RouteStation {
	private String RouteName;
	private StationInfo[] StationList;

	public String getRouteName() {
		return RouteName;
	}

	public StationInfo[] getStationList() {
		return StationList;
	}
}
