/*
 * A route id and display name, set once in the constructor with no setters. RouteInfoService
 * builds these from the routes loaded at login.
 */
package com.zalmevik.qdbusoffice.model;

/** A route of the 运营监控 list. */
public class RouteInfo {
	private String id;
	private String routeName;

	public RouteInfo(String id, String routeName) {
		this.id = id;
		this.routeName = routeName;
	}

	public String getId() {
		return id;
	}

	public String getRouteName() {
		return routeName;
	}
}
