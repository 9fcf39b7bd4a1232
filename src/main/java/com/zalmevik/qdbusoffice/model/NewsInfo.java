package com.zalmevik.qdbusoffice.model;

public class NewsInfo {
	private String title;
	private String detail;
	private String contentHtml;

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
