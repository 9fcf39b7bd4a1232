/*
 * Mutable holder of a news item's id, title, short detail text and HTML body. NewsInfoService
 * fills these through the setters, RulesInfoService does the same for its rules, and RulesInfo
 * extends this class unchanged.
 */
package com.zalmevik.qdbusoffice.model;

public class NewsInfo {
	private String id;
	private String title;
	private String detail;
	private String contentHtml;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getContentHtml() {
		return contentHtml;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setContentHtml(String contentHtml) {
		this.contentHtml = contentHtml;
	}
}
