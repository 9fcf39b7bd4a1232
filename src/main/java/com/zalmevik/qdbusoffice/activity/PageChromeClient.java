package com.zalmevik.qdbusoffice.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the load progress of the time-progress page in the fragment's progress bar.
 */
class PageChromeClient extends WebChromeClient {
	final MonthPictureFragment fragment;

	PageChromeClient(MonthPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		fragment.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
