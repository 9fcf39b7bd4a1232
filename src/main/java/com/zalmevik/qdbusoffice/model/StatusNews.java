package com.zalmevik.qdbusoffice.model;

/** One trip record of a bus as the server sends it; the field names are its JSON keys. */
public class StatusNews {
	private String CardID;
	private String Driver;
	private String ActdateTime;

	public String getCardID() {
		return CardID;
	}

	public String getDriver() {
		return Driver;
	}

	public String getActdateTime() {
		return ActdateTime;
	}
}
