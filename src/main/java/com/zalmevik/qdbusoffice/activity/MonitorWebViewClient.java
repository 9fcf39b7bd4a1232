package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MonitorWebViewClient extends WebViewClient {
	final MonitorFragment fragment;

	MonitorWebViewClient(MonitorFragment monitorfragment) {
		fragment = monitorfragment;
	}

	@Override
	public void onLoadResource(WebView webview, String s) {
		super.onLoadResource(webview, s);
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		// 8 is View.GONE, so the bar hides once a page finishes.
		fragment.progressBar.setVisibility(8);
		super.onPageFinished(webview, s);
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		// 0 is View.VISIBLE, so the bar shows while a page loads.
		fragment.progressBar.setVisibility(0);
		super.onPageStarted(webview, s, bitmap);
	}

	@Override
	public void onReceivedError(WebView webview, int i, String s, String s1) {
		super.onReceivedError(webview, i, s, s1);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		webview.loadUrl(s);
		return true;
	}
}
