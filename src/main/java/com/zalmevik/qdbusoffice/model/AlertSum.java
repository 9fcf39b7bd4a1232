package com.zalmevik.qdbusoffice.model;

/** The alerts of one bus, type and day as the server counts them; the field names are its JSON keys. */
public class AlertSum {
	private String Busname;
	private String AlertType;
	private int Num;
	private String Rundate;

	public String getBusname() {
		return Busname;
	}

	public String getAlertType() {
		return AlertType;
	}

	public int getNum() {
		return Num;
	}

	public String getRundate() {
		return Rundate;
	}
}
