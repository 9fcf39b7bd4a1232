package com.zalmevik.qdbusoffice.model;

/** One route of an org as the server sends it; the field names are its JSON keys. */
public class RouteInfoManager {
	private String Orgid;
	private String RouteId;
	private String RouteName;

	public String getOrgid() {
		return Orgid;
	}

	public String getRouteId() {
		return RouteId;
	}

	public String getRouteName() {
		return RouteName;
	}

	public void setOrgid(String Orgid) {
		this.Orgid = Orgid;
	}

	public void setRouteId(String RouteId) {
		this.RouteId = RouteId;
	}

	public void setRouteName(String RouteName) {
		this.RouteName = RouteName;
	}
}
