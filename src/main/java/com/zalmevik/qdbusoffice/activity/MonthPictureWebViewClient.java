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
	public void onLoadResource(WebView webview, String s) {
		super.onLoadResource(webview, s);
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		fragment.progressBar.setVisibility(View.GONE);
		super.onPageFinished(webview, s);
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		fragment.progressBar.setVisibility(View.VISIBLE);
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
