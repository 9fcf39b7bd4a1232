package com.zalmevik.qdbusoffice.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Only onProgressChanged adds behaviour; the other overrides just defer to WebChromeClient.
 */
class MonitorWebChromeClient extends WebChromeClient {
	final MonitorFragment fragment;

	MonitorWebChromeClient(MonitorFragment monitorfragment) {
		fragment = monitorfragment;
	}

	public boolean onJsAlert(WebView webview, String s, String s1,
			JsResult jsresult) {
		return super.onJsAlert(webview, s, s1, jsresult);
	}

	public boolean onJsConfirm(WebView webview, String s, String s1,
			JsResult jsresult) {
		return super.onJsConfirm(webview, s, s1, jsresult);
	}

	public boolean onJsPrompt(WebView webview, String s, String s1, String s2,
			JsPromptResult jspromptresult) {
		return super.onJsPrompt(webview, s, s1, s2, jspromptresult);
	}

	public void onProgressChanged(WebView webview, int i) {
		// i runs from 0 to 100 and feeds the same bar that MonitorWebViewClient shows and hides.
		fragment.progressBar.setProgress(i);
		super.onProgressChanged(webview, i);
	}

	@Override
	public void onReceivedTitle(WebView webview, String title) {
		super.onReceivedTitle(webview, title);
	}

}
