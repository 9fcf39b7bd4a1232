/*
 * Chrome client for the monitor fragment's web view. It passes JavaScript dialogs and page titles
 * to the default handling and copies page-load progress onto the fragment's progressBar.
 */
package com.zalmevik.qdbusoffice.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MonitorWebChromeClient extends WebChromeClient {
	final MonitorFragment fragment;

	MonitorWebChromeClient(MonitorFragment monitorfragment) {
		fragment = monitorfragment;
	}

	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Returning the superclass result, false by default, lets the WebView handle alerts,
		// confirms and prompts itself.
		return super.onJsAlert(view, url, message, result);
	}

	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
			JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	public void onProgressChanged(WebView view, int newProgress) {
		// newProgress runs from 0 to 100 and feeds the same bar that MonitorWebViewClient shows and hides.
		fragment.progressBar.setProgress(newProgress);
		// The bar is updated before the default handling, so it tracks each progress step.
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
