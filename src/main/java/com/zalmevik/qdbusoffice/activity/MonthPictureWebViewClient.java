/*
 * Keeps link navigation inside the month picture fragment's web view. It shows the fragment's
 * progressBar from page start until page finish, while resource loads and errors fall through to
 * the default handling.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

 class MonthPictureWebViewClient extends WebViewClient {
	final MonthPictureFragment fragment;

	MonthPictureWebViewClient(MonthPictureFragment monthpicturefragment) {
		fragment = monthpicturefragment;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps every link in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}
}
