package com.zalmevik.qdbusoffice.model;

/** A stop of a route with its map position. */
public class StationInfo {
	private String StationName;
	private double Latitude;
	private double Longitude;

	public String getStationName() {
		return StationName;
	}

	public double getLatitude() {
		return Latitude;
	}

	public double getLongitude() {
		return Longitude;
	}
}
