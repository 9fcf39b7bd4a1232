/*
 * Builds the production-schedule query form: start and end date fields default to today, with
 * cascading spinners for company, team (busSpinner), route (roadSpinner) and bus (busIdSpinner).
 * initViews reads the organisation list from the application object, counts top-level entries, and
 * copies companies and teams into separate lists. From those counts it decides which spinners are
 * shown and whether synthetic "all" entries go first. bindListeners must run after initViews,
 * since it attaches listeners to the views found there. loadRoutes and loadBuses send GET requests
 * whose responses go to RouteLoadResponseHandler and BusLoadResponseHandler.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.adapter.CompanyAdapter;
import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.service.AlertService;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//生产编制
public class ShengChanBZFragment extends Fragment {
	private View rootView = null;
	Activity activity = null;
	boolean isLoaded = false;
	ProgressDialog progressDialog = null;
	private AlertService alertService = new AlertService();
	private ArrayAdapter<String> spinnerAdapter = null;
	private String selectedCompanyId = "";
	private String selectedRouteId = "";
	TextView startTimeText;
	TextView endTimeText;
	private Spinner companySpinner;
	Spinner busSpinner;
	Spinner roadSpinner;
	Spinner busIdSpinner;
	private Button selectButton;
	List<OrgInfo> orgList = null;
	List<OrgInfo> companyOrgs = new ArrayList<OrgInfo>();
	List<OrgInfo> teamOrgs = new ArrayList<OrgInfo>();
	private CompanyAdapter companyAdapter = null;
	OrgInfoAdapter teamAdapter = null;
	// 线路适配器
	RouteSpinnerAdapter routeAdapter = null;
	List<RouteInfoManager> routes = new ArrayList<RouteInfoManager>();
	// 车辆适配器
	BusAdapter busAdapter = null;
	List<BusEx> buses = new ArrayList<BusEx>();
	List<RouteInfoManager> routeList = null;
	List<BusEx> busList = null;
	String busFlag = "";
	String busId = "";
	String companyFlag = "";
	String companyId = "";
	String routeFlag = "";
	String busName = "";
	String companyType = "";
	String teamId = "";
	String teamType = "";
	String routeId = "";
	String routeName = "";
	String placeholder = "";
	String teamFlag = "";
	String busSelfId = "";
	MyApplication app;
	/**
	 * Both date fields and their default text use the yyyy-MM-dd pattern, for example
	 * "2015-05-20".
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private int companyCount = 0;
	private int teamCount = 0;
	private int topLevelCount = 0;
	MyDialogFragment dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		rootView = inflater.inflate(R.layout.shengchanbz_layout,
				container, false);
		app = (MyApplication) this.getActivity().getApplication();
		initViews();
		bindListeners();
		return rootView;
	}

	private void initViews() {
		startTimeText = (TextView) rootView
				.findViewById(R.id.change_time_start);
		endTimeText = (TextView) rootView.findViewById(R.id.change_time_end);
		endTimeText.setText(dateFormat.format(new Date()));// 默认显示为当前日期
		startTimeText.setText(dateFormat.format(new Date()));
		companySpinner = (Spinner) rootView.findViewById(R.id.spincompany);
		busSpinner = (Spinner) rootView.findViewById(R.id.spinbus);
		roadSpinner = (Spinner) rootView.findViewById(R.id.spinroad);
		busIdSpinner = (Spinner) rootView.findViewById(R.id.spinbusid);
		selectButton = (Button) rootView.findViewById(R.id.btnselect);
		orgList = app.getOrgInfoList();
		// A null or empty organisation list skips all the branching below. The company spinner
		// still gets an adapter over the empty companyOrgs list.
		if (orgList != null && orgList.size() > 0) {
			// 循环获取公司与车队
			for (int i = 0; i < orgList.size(); i++) {
				OrgInfo org = orgList.get(i);
				// 第一级别(全部公司) OrgType 1
				if (org.getOrgType().equals("1")) {
					topLevelCount++;
				}
				// 第二级别 OrgType 2
				// 获取公司
				if (org.getOrgType().equals("2")) {
					// Copying into a new OrgInfo keeps the application-wide list separate from the
					// spinner lists, so the "all" entries added later do not alter it.
					OrgInfo company = new OrgInfo();
					company.setOrgID(org.getOrgID());
					company.setOrgName(org.getOrgName());
					company.setOrgType(org.getOrgType());
					company.setParentID(org.getParentID());

					companyOrgs.add(company);
					companyCount++;
				}
				// 第三级别 OrgType 3
				// 获取车队
				else if (org.getOrgType().equals("3")) {
					OrgInfo team = new OrgInfo();
					team.setOrgID(org.getOrgID());
					team.setOrgType(org.getOrgType());
					team.setOrgName(org.getOrgName());
					team.setParentID(org.getParentID());

					teamOrgs.add(team);
					teamCount++;
				}
			}
			// With no top-level entry: no companies and no teams hides both spinners. Teams only
			// shows their plain list with no "all" entry. Any companies shows both spinners and
			// puts an "all teams" entry first. With a top-level entry, an "all companies" entry
			// goes first, and the team handling depends on whether companies exist.
			if (topLevelCount == 0) {
				// 没有总公司
				if (companyCount == 0) {
					// 没有公司
					companySpinner.setVisibility(View.GONE);
					if (teamCount == 0) {
						// 也没有车队
						busSpinner.setVisibility(View.GONE);
					} else if (teamCount > 0) {
						// 有车队
						// 直接加载车队
						teamAdapter = new OrgInfoAdapter(activity, teamOrgs);
						busSpinner.setAdapter(teamAdapter);
					}
				} else if (companyCount > 0) {
					// 没有总公司但是有公司
					//选择公司 车队 线路
					companySpinner.setVisibility(View.VISIBLE);
					busSpinner.setVisibility(View.VISIBLE);
					busSpinner.setClickable(true);
					// The route spinner stays unclickable until a team choice enables the next
					// step.
					roadSpinner.setClickable(false);
					OrgInfo org = new OrgInfo();
					org.setOrgID("00");
					org.setParentID("-11");
					org.setOrgName("全部车队");

					// Putting the entry at index 0 makes it the spinner's default selection. Its
					// ID and parent ID are fixed literals, not values taken from the organisation
					// list.
					teamOrgs.add(0, org);
					teamAdapter = new OrgInfoAdapter(activity, teamOrgs);
					busSpinner.setAdapter(teamAdapter);
				}
			} else if (topLevelCount > 0) {
				// 有总公司
				OrgInfo org = new OrgInfo();
				org.setOrgID("");
				org.setParentID("-1");
				org.setOrgName("全部公司");
				// 添加了公司
				companyOrgs.add(0, org);
				// 没有公司只有车队
				if (companyCount == 0) {
					companySpinner.setVisibility(View.GONE);
					if (teamCount == 0) {
						busSpinner.setVisibility(View.GONE);
					} else {
						busSpinner.setVisibility(View.VISIBLE);
						busSpinner.setClickable(true);
						roadSpinner.setClickable(false);
						OrgInfo team = new OrgInfo();
						team.setOrgID("00");
						team.setParentID("-11");
						team.setOrgName("全部车队");

						teamOrgs.add(0, team);
						teamAdapter = new OrgInfoAdapter(activity, teamOrgs);
						busSpinner.setAdapter(teamAdapter);
					}
				}
				// 有公司
				else if (companyCount > 0) {
					companySpinner.setVisibility(View.VISIBLE);
					busSpinner.setVisibility(View.VISIBLE);
				}
			}
		}
		// Runs in every case, including when the company spinner is hidden.
		companyAdapter = new CompanyAdapter(activity, companyOrgs);
		companySpinner.setAdapter(companyAdapter);
	}

	// 根据机构车队线路ID获取
	final void loadRoutes(String orgId) {
		// The organisation id is appended to the URL as given, with no encoding.
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetRouteByOrgID/?OrgID=" + orgId;
		System.out.println("登录的url:::::::" + url);
		AbHttpUtil.getInstance(this.getActivity()).get(url,
				new RouteLoadResponseHandler(this));
	}
	/**
	 * Works like loadRoutes but asks for the buses on one route.
	 */
	final void loadBuses(String routeid) {
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetBusByRouteid/?Routeid=" + routeid;
		System.out.println("根据线路获取车辆的url:::::::" + url);
		AbHttpUtil.getInstance(this.getActivity()).get(url,
				new BusLoadResponseHandler(this));
	}
	private void bindListeners() {
		startTimeText.setOnClickListener(new OpenStartDateDialogListener(this));
		endTimeText.setOnClickListener(new OpenEndDateDialogListener(this));
		companySpinner.setOnItemSelectedListener(new OrgSelectListener(this));
		busSpinner.setOnItemSelectedListener(new TeamSelectListener(this));
		busIdSpinner.setOnItemSelectedListener(new BusSelectListener(this));
		roadSpinner.setOnItemSelectedListener(new RouteSelectListener(this));
		selectButton.setOnClickListener(new QueryClickListener4(this));
	}
}
