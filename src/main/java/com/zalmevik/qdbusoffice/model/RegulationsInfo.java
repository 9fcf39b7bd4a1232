package com.zalmevik.qdbusoffice.model;

/** One regulation as the server sends it; the field names are its JSON keys. */
public class RegulationsInfo {
	private String ID;
	private String Title;
	private String ContentAbstract;
	private String PublishBy;
	private String RealeaseDateTime;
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

	public String getPublishBy() {
		return PublishBy;
	}

	public String getRealeaseDateTime() {
		return RealeaseDateTime;
	}

	public String getContentHtml() {
		return ContentHtml;
	}
}
