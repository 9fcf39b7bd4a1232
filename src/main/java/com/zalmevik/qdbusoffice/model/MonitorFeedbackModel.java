package com.zalmevik.qdbusoffice.model;

/** A monitoring feedback: who sent it, when, and the addresses of its pictures (comma-separated). */
public class MonitorFeedbackModel {
	private String id;
	private String mon_tvname;
	private String mon_time;
	private String imageurl;

	public String getId() {
		return id;
	}

	public String getMon_tvname() {
		return mon_tvname;
	}

	public String getMon_time() {
		return mon_time;
	}

	public String getImageurl() {
		return imageurl;
	}
}
