package com.zalmevik.qdbusoffice.model;

/** One driver's day on a row's trips as the server sends it; the field names are its JSON keys. */
public class Attendance {
	private String Driver;
	private String Busname;
	private String RouteName;
	private String FirstLeaveTime;
	private String LastArriveTime;
	private int TripCount;

	public String getDriver() {
		return Driver;
	}

	public String getBusname() {
		return Busname;
	}

	public String getRouteName() {
		return RouteName;
	}

	public String getFirstLeaveTime() {
		return FirstLeaveTime;
	}

	public String getLastArriveTime() {
		return LastArriveTime;
	}

	public int getTripCount() {
		return TripCount;
	}
}
