package com.zalmevik.qdbusoffice.model;

/** One feedback item of an employee as the server sends it; the field names are its JSON keys. */
public class FeedBInfo {
	private String ID;
	private String Content;
	private String pType;
	private String ParentID;
	private String time;

	public String getContent() {
		return Content;
	}

	public String getTime() {
		return time;
	}
}
