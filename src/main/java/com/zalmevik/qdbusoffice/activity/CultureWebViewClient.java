/*
 * WebViewClient for CorporateCultureFragment that shows a 加载中 progress dialog, stored in the
 * fragment, while each page loads.
 */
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
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// A new page can start before the last one finished, so the old dialog is dismissed first
		// to keep only one open.
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		fragment.progressDialog = ProgressDialog.show(fragment.activity, "", "加载中...");
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in the same view and returning true keeps clicked links inside this
		// WebView.
		view.loadUrl(url);
		return true;
	}
}
