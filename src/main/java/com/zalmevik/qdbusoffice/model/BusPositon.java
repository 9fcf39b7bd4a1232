package com.zalmevik.qdbusoffice.model;

/** Where a bus is now, with its driver and plate. */
public class BusPositon {
	private String RouteName;
	private String CardID;
	private String Driver;
	private String Latitude;
	private String Longitude;

	public String getRouteName() {
		return RouteName;
	}

	public String getCardID() {
		return CardID;
	}

	public String getDriver() {
		return Driver;
	}

	public String getLatitude() {
		return Latitude;
	}

	public String getLongitude() {
		return Longitude;
	}
}
