package com.zalmevik.qdbusoffice.model;

/** One alert of a bus as the server sends it; the field names are its JSON keys. */
public class AlertDetail {
	private String Busname;
	private String AlertType;
	private String AlertTime;
	private String RouteName;
	private String Driver;

	public String getBusname() {
		return Busname;
	}

	public String getAlertType() {
		return AlertType;
	}

	public String getAlertTime() {
		return AlertTime;
	}

	public String getRouteName() {
		return RouteName;
	}

	public String getDriver() {
		return Driver;
	}
}
