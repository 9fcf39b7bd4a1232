package com.zalmevik.qdbusoffice.activity;

/** A video that the player can be opened with. */
class VideoItem {
	final String title;
	final String detail;

	VideoItem(String title, String detail) {
		this.title = title;
		this.detail = detail;
	}
}
