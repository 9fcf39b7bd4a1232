/*
 * Read-only holder with no setters. The three mileage figures, the planned date and RecordStatus
 * must be parsed before they are compared or summed, and any key missing from the data leaves its
 * field null.
 */
package com.zalmevik.qdbusoffice.model;

/**
 * One maintenance plan of a bus (Query_TembusdefassInfo); every field arrives as text.
 */
public class TembusdefassInfo {
	private String Busname;
	private String DefLevel;
	private String Defplandate;
	private String DefCompany;
	private String DefMiles;
	private String DefplanMiles;
	private String DefPreMiles;
	private String RecordStatus;
	private String RouteID;

	public String getBusname() {
		return Busname;
	}

	public String getDefLevel() {
		return DefLevel;
	}

	public String getDefplandate() {
		return Defplandate;
	}

	public String getDefCompany() {
		return DefCompany;
	}

	public String getDefMiles() {
		return DefMiles;
	}

	public String getDefplanMiles() {
		return DefplanMiles;
	}

	public String getDefPreMiles() {
		return DefPreMiles;
	}

	public String getRecordStatus() {
		return RecordStatus;
	}

	public String getRouteID() {
		return RouteID;
	}
}
