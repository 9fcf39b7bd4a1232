package com.zalmevik.qdbusoffice.model;

/** The server's version record: the newest edition and where to download it. */
public class VersionCodeModel {
	private double EditionNum;
	private String EditionName;
	private String UrlStr;

	public double getEditionNum() {
		return EditionNum;
	}

	public String getEditionName() {
		return EditionName;
	}

	public String getUrlStr() {
		return UrlStr;
	}
}
