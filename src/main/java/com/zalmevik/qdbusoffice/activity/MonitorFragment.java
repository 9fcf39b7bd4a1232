/*
 * Hosts a real-time monitoring page in a WebView, with one picker for an organisation and one for
 * a monitored target. onCreateView inflates the layout, and initViews configures the WebView and
 * attaches click listeners. Picker results arrive through onActivityResult, which stores
 * orgId/orgName or targetId/targetName and shows the names. reloadMonitor then loads a page built
 * from both ids and the user id, or a blank page while either id is missing.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MonitorFragment extends Fragment {
	private View rootView = null;
	
	MyApplication app = null;
	// 上下文信息
	Activity activity = null;
	/**
	 * Empty strings mean nothing has been picked; reloadMonitor compares targetId and orgId
	 * against "" to decide whether to show a page.
	 */
	String targetName = "";
	String targetId = "";
	private List<OrgInfo> orgList = null;
	private List<OrgInfo> selectedOrgs = new ArrayList<OrgInfo>();
	private List<OrgInfo> pendingOrgs = new ArrayList<OrgInfo>();
	private CompanyAdapter orgAdapter = null;
	private OrgInfoAdapter targetAdapter = null;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 记录日期格式
	private int orgIndex = 0;
	private int targetIndex = 0;

	private RouteSpinnerAdapter routeAdapter = null;
	private List<RouteInfoManager> routeInfos = new ArrayList<RouteInfoManager>();
	private List<BusEx> busExList = new ArrayList<BusEx>();
	private List<RouteInfoManager> routeInfoList = null;
	private List<BusEx> busExItems = null;

	private String routeText = "";
	private String orgName = "";
	private String busText = "";
	private String lineText = "";
	private String stationText = "";
	private String startTime = "";
	private String endTime = "";
	private String busNo = "";
	private String driverName = "";
	private String plateNo = "";
	private String extraText = "";
	private int mode = 0;

	private BusAdapter itemAdapter = null;
	private String itemId = "";
	private String itemName = "";
	private String itemType = "";
	private String itemUnit = "";
	

	String orgId = "";
	
	private String regionId = "";

	private String regionName = "";
	

	public WebView webView = null;
	ProgressBar progressBar = null;
	
	private String userId = "";

	private ProgressDialog progressDialog = null;
	
		private void initData() {
		}
		
		private void loadMonitorUrl(String orgid,String carnum){
				// Each value goes through encodeParam, and carnum is sent under the name Itemsid.
				// The user id is read from app, so app must be set first, as onCreateView does.
				String targetURL = "http://203.0.113.20:6182/WebForApp/AppRealTimeMonitor.aspx?orgid="
					+ encodeParam(orgid)
					+ "&Itemsid="
					+ encodeParam(carnum)
					+ "&userid="
					+encodeParam(app.userId);

			webView.loadUrl(targetURL); //加载url	
		}

		/**
		 * Same as the helper in the mileage activity: UTF-8 form encoding, null becomes the text
		 * "null", and an encoding failure returns the raw value.
		 */
		private static String encodeParam(String value) {
			if (value == null) {
				return "null";
			}
			try {
				return URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return value;
			}
		}

		/**
		 * Both ids are required; if either is empty, the WebView is cleared to about:blank instead
		 * of loading a page with a missing parameter.
		 */
		public void reloadMonitor() {
			if (orgId.equals("")) {
				webView.loadUrl("about:blank");
				return;
			}
			
			if (targetId.equals("")) {
				webView.loadUrl("about:blank");
				return;
			}

			System.out.println("得到的orgid是"+orgId+";得到的targetid是"+targetId);
			loadMonitorUrl(orgId,targetId);
		}

		private Button selectButton; // 查询按钮

		private TextView targetIdText;
		private ClearableTextView orgText;
		ClearableTextView targetNameText;

		private void initViews() {
			targetIdText = (TextView) rootView.findViewById(R.id.tv_target2_id);
			orgText = (ClearableTextView) rootView.findViewById(R.id.tv_org);
			webView = (WebView) rootView.findViewById(R.id.webView);
			progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);			

			orgText.setOnClickListener(new MonitorOrgClickListener(this));
			
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setSupportZoom(true);// 设置是否支持缩放
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setDefaultFontSize(20);
			
			// While initialUrl is unset (null), the first page shown is about:blank.
			String targetURL = initialUrl;
			if(targetURL==null || targetURL==""){
				targetURL="about:blank";
			}			
			webView.loadUrl(targetURL); //加载url
			webView.setWebViewClient(new MonitorWebViewClient(this));
			webView.setWebChromeClient(new MonitorWebChromeClient(this));
			
			targetNameText = (ClearableTextView) rootView
					.findViewById(R.id.tv_target2_name);
			
			selectButton = (Button) rootView.findViewById(R.id.btn_select);
			selectButton.setOnClickListener(new MonitorQueryClickListener(this));
			targetNameText.setOnClickListener(new MonitorItemSelectClickListener(this));
		}
		
		
		private String initialUrl;

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Activity.RESULT_CANCELED is 0; any other code is treated as a picker result, and
			// data is expected to carry extras.
			if (resultCode != Activity.RESULT_CANCELED) { // 未选择点取消不做处理
				Bundle bundle = data.getExtras();
				// The picker is identified by resultCode, not requestCode: 1001 returns a target,
				// 1002 returns an organisation, and other codes are ignored.
				switch (resultCode) {
				case 1001: // 车辆/线路选择返回车辆目标id和车辆目标信息
					
					targetId = bundle.getString("targetid");
					targetName = bundle.getString("targetname");

					targetNameText.setText(targetName);

					break;
				case 1002: // 选择机构返回机构名称和Id
					orgId = bundle.getString("orgid");
					orgName = bundle.getString("orgname");
					orgText.setText(orgName);

					break;
				default:
					break;
				}
				
				// super.onActivityResult is reached only for results that were not cancelled.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {

activity = this.getActivity();
app = (MyApplication) this.getActivity().getApplicationContext();
	// With a null parent, the layout parameters on the layout's root element are not applied from
	// a container.
	rootView = inflater.inflate(R.layout.monitor_layout, null);
		
	initViews();
	// initData runs after initViews and has an empty body.
	initData();
	
	return rootView;
	}
	
	
	
}
