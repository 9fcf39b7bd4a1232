/*
 * Mutable holder for one fuel-consumption row: six String fields, each with its own getter and
 * setter, and no validation or conversion.
 */
package com.zalmevik.qdbusoffice.model;

public class FuelConsumeInfo {
	private String Busname;
	private String Fuelname;
	/**
	 * The amount is stored as text, not a number, so callers that sum or compare it must parse it
	 * themselves and handle null or non-numeric values.
	 */
	private String Fuelnum;
	private String fueltype;
	private String Routename;
	private String Runningdate;

	public String getBusname() {
		return Busname;
	}

	public String getFuelname() {
		return Fuelname;
	}

	public String getFuelnum() {
		return Fuelnum;
	}

	public String getFueltype() {
		return fueltype;
	}

	public String getRoutename() {
		return Routename;
	}

	public String getRunningdate() {
		return Runningdate;
	}

	public void setBusname(String busname) {
		Busname = busname;
	}

	public void setFuelname(String fuelname) {
		Fuelname = fuelname;
	}

	public void setFuelnum(String fuelnum) {
		Fuelnum = fuelnum;
	}

	public void setFueltype(String fueltype) {
		this.fueltype = fueltype;
	}

	public void setRoutename(String routename) {
		Routename = routename;
	}

	public void setRunningdate(String runningdate) {
		Runningdate = runningdate;
	}
}
