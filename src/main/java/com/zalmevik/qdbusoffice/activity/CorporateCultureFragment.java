/*
 * Shows a remote web page inside a WebView. onCreateView inflates the layout, and initWebView
 * starts loading the page, then turns off caching and DOM storage and enables JavaScript. It
 * installs CultureWebViewClient, which is built with this fragment and handles the page's
 * navigation events. initListeners currently attaches nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalmevik.hdbusoffice.R;

public class CorporateCultureFragment extends Fragment {

	private View rootView = null;// 缓存Fragment view
	Activity activity = null;
	private WebView wv_content;
	ProgressDialog progressDialog;

	

	private void initWebView() {
		
			
			// rootView must be inflated before this lookup, which onCreateView does first.
			wv_content = (WebView) rootView.findViewById(R.id.news_content);	
			wv_content.loadUrl("http://203.0.113.20/HDOffice/");	
			// LOAD_NO_CACHE makes the WebView fetch from the network every time instead of using
			// cached copies.
			wv_content.getSettings().setCacheMode(
					WebSettings.LOAD_NO_CACHE);
				wv_content.getSettings().setJavaScriptEnabled(true);	
			wv_content.getSettings().setDomStorageEnabled(false);
			wv_content.getSettings().setAppCacheEnabled(false);
				// The client receives the fragment, so it can reach the fragment's fields such as
				// the progress dialog.
				wv_content.setWebViewClient(new CultureWebViewClient(this));
	}
		
		
	private void initListeners() {
		

	}

	// 创建当前页面视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = getActivity();
		// attachToRoot is false, and the view must exist before initWebView looks up the WebView
		// inside it.
		rootView = inflater.inflate(R.layout.corporate_culture_main_layout, container, false);
		
		initWebView();
		
		initListeners();

		return rootView;
	}
}
