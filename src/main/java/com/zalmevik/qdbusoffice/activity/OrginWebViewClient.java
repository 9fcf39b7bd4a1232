/*
 * Web view client for the compare fragment. It makes the progress bar visible when a page starts
 * and hides it with GONE when the page finishes, while OrginWebChromeClient sets the bar's value
 * in between. Link navigation stays inside the same WebView.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OrginWebViewClient extends WebViewClient {
	final OrginCompareFragment fragment;
	
	OrginWebViewClient(OrginCompareFragment compareFragment){
		fragment=compareFragment;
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
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps followed links in this WebView instead of
		// passing them to another app.
		view.loadUrl(url);
		return true;
	}
}
