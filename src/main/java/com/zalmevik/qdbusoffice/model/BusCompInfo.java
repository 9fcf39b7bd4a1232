package com.zalmevik.qdbusoffice.model;

/** One announcement as the server sends it; the field names are its JSON keys. */
public class BusCompInfo {
	private String ID;
	private String Title;
	private String ContentAbstract;
	private String RealeaseDateTime;
	private String Publishby;
	private String ContentHtml;

	public String getID() {
		return ID;
	}

	public String getTitle() {
		return Title;
	}

	public String getContentAbstract() {
		return ContentAbstract;
	}

	public String getRealeaseDateTime() {
		return RealeaseDateTime;
	}

	public String getPublishby() {
		return Publishby;
	}

	public String getContentHtml() {
		return ContentHtml;
	}
}
