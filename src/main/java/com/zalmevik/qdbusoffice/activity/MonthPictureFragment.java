/*
 * Fragment where the user picks an organization, a target and a start and end date, then shows a
 * server-built time report for that choice in a WebView. initViews looks up the views and attaches
 * listener objects that each receive this fragment. onActivityResult stores the picked target or
 * organization by result code. loadSelectedPage queries the report only when both ids are set and
 * shows a blank page otherwise. The ids, the text of the two date views and app.userId together
 * form the report query.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.adapter.CompanyAdapter;
import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.util.ClearableTextView;
import com.zalmevik.qdbusoffice.view.MyDialogMonthFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MonthPictureFragment extends Fragment {
	/**
	 * Package-visible fields such as targetNameView, startDateView and endDateView can be reached
	 * by the listener classes in this package that are built with this fragment.
	 */
	private TextView targetIdView;
	ClearableTextView targetNameView;
	private View rootView = null;
	MyApplication app = null;
	Activity activity = null;
	String targetName = "";
	String targetId = "";
	private ProgressDialog progressDialog = null;
	private List<OrgInfo> orgs = null;
	private List<OrgInfo> orgList = new ArrayList<OrgInfo>();
	private List<OrgInfo> selectedOrgs = new ArrayList<OrgInfo>();
	private CompanyAdapter orgDataSource = null;
	private OrgInfoAdapter routeDataSource = null;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private int page = 0;
	private int pageCount = 0;
	private RouteSpinnerAdapter busDataSource = null;
	private List<RouteInfoManager> routeInfos = new ArrayList<RouteInfoManager>();
	private List<BusEx> busEntries = new ArrayList<BusEx>();
	private List<RouteInfoManager> routeResults = null;
	private List<BusEx> busResults = null;
	private String tempText1 = "";
	private String tempText2 = "";
	private String tempText3 = "";
	private String tempText4 = "";
	private String tempText5 = "";
	private String tempText6 = "";
	private String tempText7 = "";
	private String tempText8 = "";
	private String tempText9 = "";
	private int tempCount = 0;
	private BusAdapter pageModel = null;
	private String tempText10 = "";
	private String tempText11 = "";
	private String tempText12 = "";
	private String tempText13 = "";
	String orgId = "";
	private String tempText14 = "";
	private String tempText15 = "";
	public WebView webView = null;
	ProgressBar progressBar = null;
	private Button selectButton;
	private String tempText16 = "";
	private String orgName = "";
	private String initialUrl;
	MyDialogMonthFragment monthDialog;
	private ClearableTextView busDateView;
	private ClearableTextView orgView;
	ClearableTextView startDateView;
	ClearableTextView endDateView;

	/**
	 * Concatenates the ids, the start and end date text exactly as displayed, and the logged-in
	 * user's id into one query string. The date values are whatever the date views currently show,
	 * so the report range follows the last dates placed in those views. It loads into the same
	 * WebView that initViews configured.
	 */
	private void loadTimeReport(String orgId, String targetId) {
		String urlString = "http://203.0.113.10:6182/WebForApp/AppTimeProcess.aspx?itemid="
				+ targetId
				+ "&orgid="
				+ orgId
				+ "&FromDate="
				+ startDateView.getText().toString()
				+ "&&ToDate="
				+ endDateView.getText().toString()
				+ "&userid="
				+ app.userId;
		// Prints the full request address to standard output before loading it.
		System.out.println("发送的地址是" + urlString);
		webView.loadUrl(urlString);
	}

	/**
	 * Has no body, and onCreateView calls it after initViews, so anything added here can already
	 * use the views.
	 */
	private void initData() {
	}

	/**
	 * Every lookup goes through rootView, so this must run after onCreateView has inflated the
	 * layout.
	 */
	private void initViews() {
		busDateView = (ClearableTextView) rootView
				.findViewById(R.id.tv_datebj);
		startDateView = (ClearableTextView) rootView
				.findViewById(R.id.tv_date_start);
		orgView = (ClearableTextView) rootView.findViewById(R.id.tv_org);
		endDateView = (ClearableTextView) rootView
				.findViewById(R.id.tv_date_end);
		targetIdView = (TextView) rootView.findViewById(R.id.tv_target2_id);
		webView = (WebView) rootView.findViewById(R.id.webView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		orgView.setOnClickListener(new MonthPictureOrgClickListener(this));
		startDateView.setOnClickListener(new MonthPictureDateClickListener(this));
		endDateView.setOnClickListener(new MonthPictureEndDateClickListener(this));

		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled because the report page is shown as the server renders it.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDefaultFontSize(20);
		// A null initialUrl makes the view open about:blank, so the WebView shows an empty page
		// until a report is requested.
		String url = initialUrl == null || initialUrl == "" ? "about:blank" : initialUrl;
		webView.loadUrl(url);

		webView.setWebViewClient(new MonthPictureWebViewClient(this));
		webView.setWebChromeClient(new PageChromeClient(this));

		targetNameView = (ClearableTextView) rootView.findViewById(R.id.tv_target2_name);

		selectButton = (Button) rootView.findViewById(R.id.btn_select);
		selectButton.setOnClickListener(new SelectButtonClickListener(this));

		targetNameView.setOnClickListener(new TargetClickListener(this));
	}

	/**
	 * The query only runs when both the organization and the target are non-empty. Both start as
	 * "" and only onActivityResult sets them. For example, with an organization picked but no
	 * target yet, the view shows about:blank.
	 */
	public void loadSelectedPage() {
		if (orgId.equals("")) {
			webView.loadUrl("about:blank");
		} else if (targetId.equals("")) {
			webView.loadUrl("about:blank");
		} else {
			System.out.println("得到的orgid是" + orgId + ";" + "得到的targetid是" + targetId);
			loadTimeReport(orgId, targetId);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int result, Intent intent) {
		// A result code of 0 (Activity.RESULT_CANCELED) returns before the intent is read, so a
		// cancelled picker keeps the previous selection and skips the super call.
		if (result == 0)
			return;
		Bundle data = intent.getExtras();
		// The branch is chosen by the result code, not the request code. 1001 carries a target's
		// id and name, and 1002 carries an organization's id and name. Any other code leaves the
		// selection unchanged.
		switch (result) {
		case 1001:
			targetId = data.getString("targetid");
			targetName = data.getString("targetname");
			targetNameView.setText(targetName);
			break;
		case 1002:
			orgId = data.getString("orgid");
			orgName = data.getString("orgname");
			orgView.setText(orgName);
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, result, intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// app must be set before any report is requested, because loadTimeReport reads app.userId.
		activity = getActivity();
		this.app = (MyApplication) getActivity().getApplicationContext();

		// The layout is inflated without a parent view, then initViews and initData run on it
		// before it is returned.
		rootView = inflater.inflate(R.layout.month_pic_layout, null);
		initViews();
		initData();
		return rootView;
	}
}
