/*
 * Builds a query screen with a start and end date that both default to today, a warehouse
 * auto-complete field, spinners for company, team, route and bus, and a query button. It then asks
 * the remote service for the warehouse list. onCreateView inflates the layout and reads the
 * application's organization list, then calls initViews, bindListeners and loadWarehouses in that
 * order. Every listener and response handler is built with this fragment and shares its
 * package-visible lists, flags, ids and adapters. loadRoutes and loadBuses request routes for an
 * organization id and buses for a route id, and are left package-visible for other classes in this
 * package.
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
import android.widget.AutoCompleteTextView;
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
import com.zalmevik.qdbusoffice.service.AlertService;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.CangKuBean;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CaiLiaoXiaoHaoFragment extends Fragment {

	private View rootView = null;// 缓存Fragment view
	Activity activity = null;
	boolean isLoading = false;
	ProgressDialog progressDialog = null;
	private AlertService dataLoader=new AlertService();
	private ArrayAdapter<String> adapter = null;	
	private String selectedCompany = "";
	private String selectedTeam="";
	List<OrgInfo> orgList=null;
	/**
	 * Filled in initViews with fresh OrgInfo copies, so inserting a placeholder at index 0 changes
	 * only these lists and not the list held by MyApplication.
	 */
	List<OrgInfo> companyList=new ArrayList<OrgInfo>();
	List<OrgInfo> teamList =new ArrayList<OrgInfo>();
	private CompanyAdapter companyAdapter =null; //派班公司适配器
	OrgInfoAdapter teamAdapter =null;      //派班车队适配器
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");           // 获得时间
	/**
	 * Counters only ever increase and start at zero, so calling initViews twice on one instance
	 * would double them and append every organization a second time.
	 */
	private int companyCount=0;         //判断父组织分公司的个数 
	private int teamCount=0;         //判断父组织的车队个数
	RouteSpinnerAdapter busRouteAdapter =null;      //车次的路线适配器
	List<RouteInfoManager> routes = new ArrayList<RouteInfoManager>();               //存放线路
	List<BusEx> buses = new ArrayList<BusEx>();                                       //存放车辆
	List<RouteInfoManager> routeInfos=null;             //存放点击车队请求到的JSON数据的解析后的数据,
	List<BusEx> busInfos=null;                //存放点击线路请求到的JSON数据的解析后的数据,
	String companyFlag="";   // 全部公司标记
	String teamFlag="";      //全部车队标记
	String routeFlag="";     // 全部线路标记
	String companyId="";     //公司的ID
	String companyType="";   //公司的类型
	String teamId="";        //车队的ID
	String teamType="";      //车队的类型
	String routeId ="";           // 线路的ID
	String routeName="";             // 线路名称
	private int headquarterCount=0;
	BusAdapter busAdapter =null;
	String busFlag ="";
	String busId="";
	String selectedBusFid = "";
	String selectedWarehouse="";
	private String warehouseKey = "";
	List<CangKuBean> warehouseList;   //保存仓库信息
	String resultCode = "";
	MyApplication app;                   // 设置组织机构参数
	List<CangKuBean> warehouses = new ArrayList<CangKuBean>();
	private Button selectButton;
	AutoCompleteTextView warehouseInput;
	TextView startTimeText;            // 开始时间
	TextView endTimeText;
	MyDialogFragment dialog;
	private Spinner companySpinner;
	Spinner busSpinner,roadSpinner,busIdSpinner;
	
	// 加载仓库列表
	private void loadWarehouses() {
		// warehouseKey is appended without URL encoding, and the reply is handled by
		// WarehouseResponseListener2, which holds this fragment.
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_WareHouseList/?key="
				+ warehouseKey;
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		mAbHttpUtil.get(url, new WarehouseResponseListener2(this));
	}
	
	
		// 线路适配器
		final void loadRoutes(String orgId) {
				// orgId is concatenated unencoded, and the full request is also printed to
				// standard output.
				String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetRouteByOrgID/"
						+ "?OrgID=" + orgId;
				System.out.println("登录的url:::::::" + url);
				AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
				mAbHttpUtil.get(url, new RouteResponseListener(this));
			}	

	// 初始化控件
	private void initViews() {
		// Every lookup goes through rootView, so onCreateView must inflate the layout before this
		// method runs.
		warehouseInput = (AutoCompleteTextView) rootView
				.findViewById(R.id.cangku_text);
		startTimeText = (TextView) rootView.findViewById(R.id.change_time_start);
		endTimeText = (TextView) rootView.findViewById(R.id.change_time_end);
		// Both date fields start as today's date in yyyy-MM-dd form: a four-digit year, then a
		// two-digit month and day, joined by hyphens.
		endTimeText.setText(dateFormat.format(new Date()));
		startTimeText.setText(dateFormat.format(new Date()));
		
			companySpinner = (Spinner)rootView.findViewById(R.id.spincompany);
			busSpinner = (Spinner)rootView.findViewById(R.id.spinbus);
			roadSpinner = (Spinner)rootView.findViewById(R.id.spinroad);
			this.busIdSpinner = (Spinner)rootView.findViewById(R.id.spinbusid); 
			selectButton = (Button)rootView.findViewById(R.id.btnselect);	
	
		// If the list is null or empty, the whole grouping block is skipped, and only the empty
		// company adapter at the end is set.
		orgList=app.getOrgInfoList();//得到保存的组织机构信息
			
		// Each entry is classified by orgType. Type "1" is only counted, type "2" is copied into
		// companyList, type "3" is copied into teamList, and any other type is ignored.
		if (orgList != null && orgList.size() > 0) {
			for (int i = 0; i < orgList.size(); i++) {
				OrgInfo info = orgList.get(i);           //取出组织结构
				if (info.getOrgType().equals("1")) {
					headquarterCount++;            //统计集团公司
				}
				if (info.getOrgType().equals("2")) {
					OrgInfo cInfo = new OrgInfo();
					cInfo.setOrgID(info.getOrgID());
					cInfo.setOrgName(info.getOrgName());
					cInfo.setOrgType(info.getOrgType());
					cInfo.setParentID(info.getParentID());
					companyList.add(cInfo);
					companyCount++;              //统计分公司
				}
				else if (info.getOrgType().equals("3")) {
					OrgInfo cInfo = new OrgInfo();
					cInfo.setOrgID(info.getOrgID());
					cInfo.setOrgType(info.getOrgType());
					cInfo.setOrgName(info.getOrgName());
					cInfo.setParentID(info.getParentID());
					teamList.add(cInfo);
					teamCount++;                    //统计车队
				}
			}
			// With no type "1" entries and no companies, the company spinner is hidden. The team
			// spinner is hidden too if there are no teams; otherwise it shows the teams with no
			// placeholder, so two teams give exactly two rows.
			if (headquarterCount == 0) {            //如果不是集团公司，加载默认的组织机构信息。
				if (companyCount == 0) {
					companySpinner.setVisibility(View.GONE);
					if (teamCount == 0) {
						busSpinner.setVisibility(View.GONE);
					} else if (teamCount > 0) {
						teamAdapter = new OrgInfoAdapter(activity, teamList);
						busSpinner.setAdapter(teamAdapter);
					}
				} else if (companyCount > 0) {
					companySpinner.setVisibility(View.VISIBLE);
					busSpinner.setVisibility(View.VISIBLE);
					busSpinner.setClickable(true);
					roadSpinner.setClickable(false);
					OrgInfo cInfo = new OrgInfo();
					cInfo.setOrgID("00");
					cInfo.setParentID("-11");
					cInfo.setOrgName("全部车队");
					teamList.add(0, cInfo);    //默认全部车队
					teamAdapter = new OrgInfoAdapter(activity, teamList);
					busSpinner.setAdapter(teamAdapter);
				}
			} else if (headquarterCount > 0) {             //如果是集团公司
				OrgInfo cInfo = new OrgInfo();      //添加一个选择全部集团公司
				cInfo.setOrgID("");
				cInfo.setParentID("-1");
				cInfo.setOrgName("全部公司");
				companyList.add(0, cInfo);
				if (companyCount == 0) {
					// The company spinner is hidden here even though companyList still holds the
					// placeholder row.
					companySpinner.setVisibility(View.GONE);
					if (teamCount == 0) {
						busSpinner.setVisibility(View.GONE);
					} else {
						busSpinner.setVisibility(View.VISIBLE);
						busSpinner.setClickable(true);
						roadSpinner.setClickable(false);
						OrgInfo tInfo = new OrgInfo();
						tInfo.setOrgID("00");
						tInfo.setParentID("-11");
						tInfo.setOrgName("全部车队");
						teamList.add(0, tInfo);
						teamAdapter = new OrgInfoAdapter(activity, teamList);
						busSpinner.setAdapter(teamAdapter);
					}
				} else if (companyCount > 0) {
					companySpinner.setVisibility(View.VISIBLE);
					busSpinner.setVisibility(View.VISIBLE);
				}
			}
		}
		// The company adapter is set on every path, even when the spinner is hidden, and it may
		// wrap only the placeholder or nothing.
		companyAdapter = new CompanyAdapter(activity, companyList);
		companySpinner.setAdapter(companyAdapter);
					
	}

	
	// 车辆适配器
	final void loadBuses(String routeId) {
				// routeId is appended unencoded, and the reply goes to BusResponseListener, which
				// holds this fragment.
				String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetBusByRouteid/"
						+ "?Routeid=" + routeId;
				System.out.println("根据线路获取车辆的url:::::::" + url);
				AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
				mAbHttpUtil.get(url, new BusResponseListener(this));
			}						
		// 绑定监听器
		private void bindListeners() {
			// This must run after initViews, because every view used here is null until initViews
			// looks it up.
			startTimeText.setOnClickListener(new StartTimeClickListener2(this));

			endTimeText.setOnClickListener(new EndTimeClickListener2(this));

			// 组织机构选择
			companySpinner.setOnItemSelectedListener(new OrgSelectedListener(this));

			// 车队选择
			busSpinner.setOnItemSelectedListener(new TeamSelectedListener(this));

			//对车辆进行选择
			busIdSpinner.setOnItemSelectedListener(new BusSelectedListener(this));

			// 对线路进行选择
			roadSpinner.setOnItemSelectedListener(new RouteSelectedListener(this));

			//仓库输入框条目选中事件
			warehouseInput.setOnItemClickListener(new WarehouseItemClickListener2(this));
						
			selectButton.setOnClickListener(new QueryClickListener(this));
		}

	// 创建当前页面视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity is stored before initViews because the organization adapters built there
		// take it as their context.
		activity = getActivity();
		
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.cailiaoxiaohao_layout, container, false);
		app = (MyApplication) getActivity().getApplication();// 设置参数
		
		initViews();
		bindListeners();
		// Warehouses are requested last, after the auto-complete field and its listener already
		// exist.
		loadWarehouses();

		return rootView;
	}


}
