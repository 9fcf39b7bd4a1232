/*
 * Builds the filter panel for the daily revenue report: start and end dates, a company spinner, a
 * team spinner held in busSpinner, a route spinner, a bus spinner and a query button. onCreateView
 * inflates the layout, reads the organisation list from the application object and fills the
 * company and team spinners in initViews, then attaches listeners in bindListeners. The listener
 * objects receive this fragment and share its package-private selection fields. Routes and buses
 * come from asynchronous HTTP GETs started by loadRoutesByOrgId and loadBusesByRouteId.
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

public class RevenueDailyFragment extends Fragment {
	MyApplication app;

	// 开始时间
	TextView startTimeView;

	// 结束时间
	TextView endTimeView;

	// 公司选框
	private Spinner companySpinner;

	Spinner busSpinner;

	Spinner routeSpinner;

	Spinner busIdSpinner;

	// 查询按钮
	private Button selectButton;
	MyDialogFragment dialog;

	// 视图容器
	private View rootView = null;
	Activity activity = null;

	boolean isLoading = false;
	ProgressDialog progressDialog = null;

	private AlertService reportDataService = new AlertService();

	private ArrayAdapter<String> spinnerAdapter = null;

	private String selectedOrgKeyword = "";
	private String selectedBusKeyword = "";
	List<OrgInfo> orgList = null;
	List<OrgInfo> companyList = new ArrayList<OrgInfo>();
	List<OrgInfo> teamList = new ArrayList<OrgInfo>();
	private CompanyAdapter companyAdapter = null;
	OrgInfoAdapter teamAdapter = null;

	/**
	 * Formats both date fields as a four-digit year, a two-digit month and a two-digit day joined
	 * by hyphens.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private int companyCount = 0;

	private int teamCount = 0;

	// 初始化路线名称
	RouteSpinnerAdapter routeAdapter = null;
	List<RouteInfoManager> routeList = new ArrayList<RouteInfoManager>();

	// 初始化车辆列表
	List<BusEx> busList = new ArrayList<BusEx>();

	List<RouteInfoManager> cachedRouteList = null;
	List<BusEx> cachedBusList = null;

	/**
	 * Current selections, left package-private so that the listener objects built with this
	 * fragment can read and update them.
	 */
	String selectedCompanyId = "";
	String selectedCompanyName = "";
	String selectedTeamId = "";
	String selectedTeamName = "";
	String selectedRouteId = "";
	String selectedRouteName = "";
	String selectedBusId = "";
	String selectedBusName = "";
	String selectedDate = "";
	/**
	 * Number of orgs of type "1"; in initViews any nonzero value adds the all-companies entry to
	 * companyList.
	 */
	private int companyTypeCount = 0;

	BusAdapter busListAdapter = null;

	// the "all" choices of the spinners, and the org types of the picked company and team
	String orgMode = "", teamMode = "", routeMode = "", busMode = "";
	String selectedCompanyType = "", selectedTeamType = "";

	String selectedStartTime = "";

	String selectedEndTime = "";

	String selectedDateText = "";

	/**
	 * @函数名称 : initViews()
	 * @功能描述 : 初始化Views
	 * @return void
	 */
	private void initViews() {
		startTimeView = (TextView) rootView.findViewById(R.id.change_time_start);
		endTimeView = (TextView) rootView.findViewById(R.id.change_time_end);
		endTimeView.setText(dateFormat.format(new Date()));
		startTimeView.setText(dateFormat.format(new Date()));

		companySpinner = (Spinner) rootView.findViewById(R.id.spincompany);
		busSpinner = (Spinner) rootView.findViewById(R.id.spinbus);
		routeSpinner = (Spinner) rootView.findViewById(R.id.spinroad);
		busIdSpinner = (Spinner) rootView.findViewById(R.id.spinbusid);
		selectButton = (Button) rootView.findViewById(R.id.btnselect);

		// 组织机构加载结束
		orgList = app.getOrgInfoList();
		// A null or empty list skips every branch, so the company spinner gets an adapter over an
		// empty list and all spinners keep their layout visibility.
		if (orgList != null && orgList.size() > 0) {
			for (int i = 0; i < orgList.size(); i++) {
				OrgInfo o = orgList.get(i);
				// Type "1" entries are only counted. Type "2" entries become companies and type
				// "3" entries become teams, each copied into a new OrgInfo with the same id, name,
				// type and parent.
				if (o.getOrgType().equals("1")) {
					companyTypeCount++;
				}
				if (o.getOrgType().equals("2")) {
					OrgInfo company = new OrgInfo();
					company.setOrgID(o.getOrgID());
					company.setOrgName(o.getOrgName());
					company.setOrgType(o.getOrgType());
					company.setParentID(o.getParentID());
					companyList.add(company);
					companyCount++;
				} else if (o.getOrgType().equals("3")) {
					OrgInfo team = new OrgInfo();
					team.setOrgID(o.getOrgID());
					team.setOrgType(o.getOrgType());
					team.setOrgName(o.getOrgName());
					team.setParentID(o.getParentID());
					teamList.add(team);
					teamCount++;
				}
			}
			// With no type "1" org and no companies, the company spinner is hidden and the team
			// spinner lists the teams with no all-teams entry. If there are companies, an
			// all-teams entry with id "00" is put first.
			if (companyTypeCount == 0) {// 没有集团root
				if (companyCount == 0) {// 只有车队没有公司
					// 公司
					companySpinner.setVisibility(View.GONE);
					if (teamCount == 0) {// 无公司无车队
						busSpinner.setVisibility(View.GONE);
					} else if (teamCount > 0) {// 无公司有车队
						teamAdapter = new OrgInfoAdapter(activity, teamList);
						busSpinner.setAdapter(teamAdapter);
					}
				} else if (companyCount > 0) {
					companySpinner.setVisibility(View.VISIBLE);
					busSpinner.setVisibility(View.VISIBLE);
					busSpinner.setClickable(true);
					routeSpinner.setClickable(false);
					OrgInfo allTeams = new OrgInfo();
					allTeams.setOrgID("00");
					allTeams.setParentID("-11");
					allTeams.setOrgName("全部车队");
					teamList.add(0, allTeams);
					teamAdapter = new OrgInfoAdapter(activity, teamList);
					busSpinner.setAdapter(teamAdapter);
				}
			} else if (companyTypeCount > 0) {
				OrgInfo allCompanies = new OrgInfo();
				allCompanies.setOrgID("");
				allCompanies.setParentID("-1");
				allCompanies.setOrgName("全部公司");
				companyList.add(0, allCompanies);
				if (companyCount == 0) {// 没有公司
					// Hidden even though companyList still holds the all-companies entry.
					companySpinner.setVisibility(View.GONE);
					if (teamCount == 0) {// 无公司无车队
						busSpinner.setVisibility(View.GONE);
					} else {// 无公司有车队
						busSpinner.setVisibility(View.VISIBLE);
						busSpinner.setClickable(true);
						routeSpinner.setClickable(false);
						OrgInfo allTeams = new OrgInfo();
						allTeams.setOrgID("00");
						allTeams.setParentID("-11");
						allTeams.setOrgName("全部车队");
						teamList.add(0, allTeams);
						teamAdapter = new OrgInfoAdapter(activity, teamList);
						busSpinner.setAdapter(teamAdapter);
					}
				} else if (companyCount > 0) {
					companySpinner.setVisibility(View.VISIBLE);
					busSpinner.setVisibility(View.VISIBLE);
				}
			}
		}
		// Runs on every path, including when the company spinner is hidden or the list is empty.
		companyAdapter = new CompanyAdapter(activity, companyList);
		companySpinner.setAdapter(companyAdapter);
	}

	// 加载路线名称
	final void loadRoutesByOrgId(String orgId) {
		// 加载路线信息
		String restApi = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetRouteByOrgID/?OrgID=" + orgId;
		// Prints the full request URL to standard output before the asynchronous GET starts.
		System.out.println("登录的url:::::::" + restApi);
		// The GET runs through AbHttpUtil and returns at once; RouteListResponseListener, given
		// this fragment, handles the reply.
		AbHttpUtil.getInstance(getActivity()).get(restApi, new RouteListResponseListener(this));
	}

	/**
	 * Called after initViews, because each line dereferences a view that initViews looks up; every
	 * listener gets this fragment so it can reach its fields and methods.
	 */
	private void bindListeners() {
		startTimeView.setOnClickListener(new StartDatePickerListener(this));

		endTimeView.setOnClickListener(new EndDatePickerListener(this));

		companySpinner.setOnItemSelectedListener(new CompanySelectedListener2(this));

		busSpinner.setOnItemSelectedListener(new TeamSelectedListener2(this));

		busIdSpinner.setOnItemSelectedListener(new BusSelectedListener2(this));

		routeSpinner.setOnItemSelectedListener(new RouteSelectedListener2(this));

		selectButton.setOnClickListener(new QueryClickListener3(this));
	}

	/**
	 * Same pattern as loadRoutesByOrgId: the route id is appended to the query string as given,
	 * and BusListResponseListener handles the response.
	 */
	final void loadBusesByRouteId(String routeId) {
		String restApi = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetBusByRouteid/?Routeid=" + routeId;
		System.out.println("根据线路获取车辆的url:::::::" + restApi);
		AbHttpUtil.getInstance(getActivity()).get(restApi, new BusListResponseListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached before initViews, which passes it to the spinner adapters.
		activity = getActivity();
		this.rootView = inflater.inflate(R.layout.revenue_daily_layout, container, false);

		// The cast requires the application class to be MyApplication; otherwise it throws
		// ClassCastException.
		app = (MyApplication) this.getActivity().getApplication();
		initViews();
		bindListeners();
		return rootView;
	}
}
