/*
 * Fragment that shows, in a WebView, a comparison report for one organization and one target item.
 * The user picks these through click listeners on the organization and target fields. Their
 * results come back through onActivityResult as codes 1002 and 1001 and are stored in orgId and
 * targetId, with the names shown in the fields. The date and the comparison time type are read
 * from two text views only when the report is loaded. loadCompareResult builds the report address
 * only once both ids are set, and otherwise shows a blank page.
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
import com.zalmevik.qdbusoffice.view.MyOrginDialogFrament;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrginCompareFragment extends Fragment {

	private View rootView = null;
	MyApplication app = null;
	Activity activity = null;

	String targetName = "";
	ClearableTextView targetNameView;
	String targetId = "";
	MyOrginDialogFrament orgDialog;
	private ProgressDialog progressDialog = null;
	private List<OrgInfo> orgInfos = null;
	private List<OrgInfo> orgList = new ArrayList<OrgInfo>();
	private List<OrgInfo> selectedOrgList = new ArrayList<OrgInfo>();
	private CompanyAdapter routeAdapter = null;

	private OrgInfoAdapter busAdapter = null;
	private Button selectButton;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private int currentPage = 0;
	private int pageCount = 0;
	private RouteSpinnerAdapter busInfoAdapter = null;
	private List<RouteInfoManager> routes = new ArrayList<RouteInfoManager>();
	private List<BusEx> busList = new ArrayList<BusEx>();
	private List<RouteInfoManager> routeList = null;
	private List<BusEx> busExList = null;

	private String pendingValue1 = "";
	private String pendingValue2 = "";
	private String pendingValue3 = "";
	private String pendingValue4 = "";
	private String pendingValue5 = "";
	private String pendingValue6 = "";
	private String pendingValue7 = "";
	private String pendingValue8 = "";
	private String pendingValue9 = "";
	private int pendingCount = 0;
	/**
	 * Its text is sent as the timeType parameter of the report address.
	 */
	ClearableTextView compareDateView;

	/**
	 * 日期显示框
	 * 
	 */
	ClearableTextView dateView;

	/**
	 * 组织显示框
	 * 
	 */

	private ClearableTextView orgView;
	private BusAdapter compareHolder = null;

	private String compareDate = "";
	private TextView targetIdView;
	private String pendingText1 = "";
	private String pendingText2 = "";
	private String pendingText3 = "";
	String orgId = "";
	private String pendingText4 = "";
	private String pendingText5 = "";
	public WebView webView = null;
	private String url;
	ProgressBar progressBar = null;
	private String pendingText6 = "";
	private String orgName = "";

	/**
	 * Builds the address from the two ids, the time type and date read from the text views at call
	 * time, and app.userId, all appended as-is. For example, orgId "12" and itemId "7" give
	 * ...?itemid=7&orgid=12&timeType=<compare text>&Date=<date text>&userid=<user id>.
	 */
	private void loadCompareUrl(String orgId, String itemId) {
		String baseUrl ="";
		String timeType = "";
		String date = "";
		baseUrl = "http://203.0.113.10:6182/WebForApp/AppOrgCompare.aspx?itemid="+itemId+"&orgid="+orgId;
		timeType = compareDateView.getText().toString();
		date = dateView.getText().toString();
		String query = baseUrl +"&timeType="+timeType+"&Date=" + date+"&userid="+app.userId;
		System.out.println("发送的地址是"+query);
		webView.loadUrl(query);
		
	}

	private void setupListeners() {

	}

	private void bindViews() {
		compareDateView = (ClearableTextView) rootView
				.findViewById(R.id.tv_datebj);
		dateView = (ClearableTextView) rootView.findViewById(R.id.tv_date);
		orgView = (ClearableTextView) rootView.findViewById(R.id.tv_org);

		targetIdView = (TextView) rootView.findViewById(R.id.tv_target2_id);
		webView = (WebView) rootView.findViewById(R.id.webView); // 要显示网页控件的
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		orgView.setOnClickListener(new OrgSelectLaunchListener(this));
		dateView.setOnClickListener(new OrgDialogShowListener(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 让webview支持JavaScript
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认缩放
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDefaultFontSize(20);

		// A null or empty url falls back to about:blank, so the WebView starts on an empty page.
		String query = url;
		if (query == null || query == "") {
			query = "about:blank";
		}
		webView.loadUrl(query); // 加载网页
		// The client objects are set after this first load and receive this fragment; they apply
		// to later loads, such as those from loadCompareResult.
		webView.setWebViewClient(new OrginWebViewClient(this));
		webView.setWebChromeClient(new OrginWebChromeClient(this));
		// 设置setWebChromeClient对象

		targetNameView = (ClearableTextView) rootView
				.findViewById(R.id.tv_target2_name);
		selectButton = (Button) rootView.findViewById(R.id.btn_select);
		selectButton.setOnClickListener(new CompareQueryClickListener(this));
		targetNameView.setOnClickListener(new MonitorItemLaunchListener(this));

	}

	/**
	 * Both ids must be non-empty. If either is missing, the WebView is reset to about:blank
	 * instead of keeping an older report.
	 */
	public void loadCompareResult() {
		if (orgId.equals("")) {
			webView.loadUrl("about:blank");
			return;
		}
		if (targetId.equals("")) {
			webView.loadUrl("about:blank");
			return;
		}
		System.out.println("得到的orgid是" + orgId + ";得到的targetid是" + targetId);
		loadCompareUrl(orgId, targetId);

	}

	/**
	 * Dispatches on resultCode, not requestCode: 1001 carries the target id and name, 1002 the
	 * organization id and name, and other non-cancelled codes change nothing. Cancelled results
	 * return without calling super. The extras are read before the code is checked, so any
	 * non-cancelled result needs an intent with extras.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_CANCELED) {
			Bundle bundle = data.getExtras();
			switch (resultCode) {
			case 1001:
				targetId = bundle.getString("targetid");
				targetName = bundle.getString("targetname");
				targetNameView.setText(targetName);
				break;
			case 1002:
				orgId = bundle.getString("orgid");
				orgName = bundle.getString("orgname");
				orgView.setText(orgName);
				break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);

		}

	}

	/**
	 * Caches the host activity and application, inflates the layout without a parent, then wires
	 * the views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		app = (MyApplication) getActivity().getApplicationContext();
		rootView = inflater.inflate(R.layout.orgincompare_layout, null);
		bindViews();
		setupListeners();
		return rootView;
	}
}
