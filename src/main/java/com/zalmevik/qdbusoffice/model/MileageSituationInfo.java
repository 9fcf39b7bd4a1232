/*
 * Has no setters and no constructor arguments, so DriverID, Drivername and Rundate stay null and
 * Milenum stays 0 unless reflection fills them, as Gson's JSON parsing does.
 */
package com.zalmevik.qdbusoffice.model;

/**
 * A driver's mileage in one month (里程情况).
 */
public class MileageSituationInfo {
	private String DriverID;
	private String Drivername;
	private String Rundate;
	private double Milenum;

	public String getDriverID() {
		return DriverID;
	}

	public String getDrivername() {
		return Drivername;
	}

	public String getRundate() {
		return Rundate;
	}

	public double getMilenum() {
		return Milenum;
	}
}
