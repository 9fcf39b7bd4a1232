package com.zalmevik.qdbusoffice.model;

/**
 * One day that a driver drove: route, operating and idle miles.
 */
public class MileageSituationYueInfo {
	private String Drivername;
	private String Routeid;
	private String Rundate;
	private double Milenum;
	private double UnRunMilenum;

	public String getDrivername() {
		return Drivername;
	}

	public String getRouteid() {
		return Routeid;
	}

	public String getRundate() {
		return Rundate;
	}

	public double getMilenum() {
		return Milenum;
	}

	public double getUnRunMilenum() {
		return UnRunMilenum;
	}
}
