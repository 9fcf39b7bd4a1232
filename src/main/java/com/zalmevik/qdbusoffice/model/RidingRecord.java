package com.zalmevik.qdbusoffice.model;

/** One ride on the user's bus card as the server sends it; the field names are its JSON keys. */
public class RidingRecord {
	private String ActTime;
	private String Routename;
	private String RemainMoney;

	public String getActTime() {
		return ActTime;
	}

	public String getRoutename() {
		return Routename;
	}

	public String getRemainMoney() {
		return RemainMoney;
	}
}
