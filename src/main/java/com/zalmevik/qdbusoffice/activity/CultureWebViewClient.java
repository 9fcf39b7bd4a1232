package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CultureWebViewClient extends WebViewClient {
	final CorporateCultureFragment fragment;

	CultureWebViewClient(CorporateCultureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		fragment.progressDialog = ProgressDialog.show(fragment.activity, "", "加载中...");
		super.onPageStarted(webview, s, bitmap);
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		super.onPageFinished(webview, s);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		webview.loadUrl(s);
		return true;
	}
}
