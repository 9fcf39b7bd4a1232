package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

 class MonthPictureWebViewClient extends WebViewClient {
	final MonthPictureFragment fragment;

	MonthPictureWebViewClient(MonthPictureFragment monthpicturefragment) {
		fragment = monthpicturefragment;
	}

	@Override
	public void onLoadResource(WebView webview, String s) {
		super.onLoadResource(webview, s);
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		// 8 is View.GONE, so the bar hides when the page finishes.
		fragment.progressBar.setVisibility(8);
		super.onPageFinished(webview, s);
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		// 0 is View.VISIBLE, so the bar shows when a page starts.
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
