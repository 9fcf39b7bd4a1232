/*
 * Chrome client for the compare fragment's web view. It feeds page load progress into the
 * fragment's progress bar, and OrginWebViewClient shows and hides that bar. Every JavaScript
 * dialog and title callback defers to WebChromeClient's default handling.
 */
package com.zalmevik.qdbusoffice.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OrginWebChromeClient extends WebChromeClient{
	final OrginCompareFragment fragment;
	
	OrginWebChromeClient(OrginCompareFragment compareFragment){
		fragment=compareFragment;
	}

	/**
	 * Returning the superclass result keeps the default alert handling; confirm and prompt below
	 * do the same.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The WebView reports progress from 0 to 100, which matches a progress bar with the
		// default maximum.
		fragment.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
