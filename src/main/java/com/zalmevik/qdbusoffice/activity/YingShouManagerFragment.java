/*
 * Builds the revenue query form: two date fields set to today, and company, fleet and route
 * spinners filled from the organisation list held by MyApplication. onCreateView inflates the
 * layout. initViews sorts the org list by type code into companies ("2") and fleets ("3"), counts
 * group entries ("1"), and uses these counts to decide which spinners to show and which
 * placeholder entries to add first. bindListeners then attaches the date, selection and search
 * listeners, each constructed with this fragment. loadRoutes requests the routes for an org id and
 * passes the response to YingShouManagerRouteListListener. Many fields are package-visible, so
 * classes in this package can read and update the selection state.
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
import com.zalmevik.qdbusoffice.service.AlertService;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YingShouManagerFragment extends Fragment {
	/**程序中保存的数据对象*/
	MyApplication app;

	/**开始时间文本框*/
	TextView startTimeView;
	/**结束时间文本框*/
	TextView endTimeView;
	/**公司选择下拉框*/
	private Spinner companySpinner;
	/**车队选择下拉框*/
	Spinner busSpinner;
	/**线路选择下拉框*/
	Spinner roadSpinner;
	/**查询按钮*/
	private Button selectButton;

	MyDialogFragment dialog;
	
	private View rootView = null;	
	Activity activity = null;
	
	boolean ready = false;
	
	ProgressDialog progressDialog = null;
	
	private AlertService routeLoader = new AlertService();
	
	/**适配器*/
	private ArrayAdapter<String> spinnerAdapter = null;
	
	/**获取的公司ID或车队ID、或线路ID，没有时均为空*/
	private String orgId = "";
	private String routeId = "";
	
	/**所有组织信息,包含各级组织*/
	List<OrgInfo> orgList = null; 
	
	/**数据集合*/
	List<OrgInfo> companyList = new ArrayList<OrgInfo>();//公司集合
	List<OrgInfo> busList = new ArrayList<OrgInfo>();//车队集合
	
	private CompanyAdapter companyAdapter = null;
	 OrgInfoAdapter busAdapter = null;
	
	/**日期格式化*/
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * These count only the real type "2" and "3" entries, not the placeholders added later, so
	 * they can differ from the list sizes.
	 */
	private int companyCount = 0;
	private int busCount = 0;

	RouteSpinnerAdapter routeAdapter = null;
	List<RouteInfoManager> routes = new ArrayList<RouteInfoManager>();
	private List<BusEx> buses = new ArrayList<BusEx>();
	
	
 	List<RouteInfoManager> routeList = null;
	private List<BusEx> busExList = null;	

	/**以下为保存当前选中的值*/
	String companyId = "";
	String busId = "";
	String companyName = "";
	String busName = "";
	String roadName = "";
	String startDate = "";
	String endDate = "";
	String companyCode = "";
	String busCode = "";
	/**
	 * Number of type "1" entries; initViews only checks whether it is zero.
	 */
	private int orgTypeOneCount = 0;	
	
	/**查询范围标记：全部公司qbgs、全部车队qbcd、全部线路qbxl、全部车辆qbcl，未选为空*/
	String companyFlag = "";
	String fleetFlag = "";
	String routeFlag = "";
	String vehicleFlag = "";
	String selectedCompanyId = "";
	String selectedCompanyType = "";
	String selectedFleetId = "";
	String selectedFleetType = "";
	String selectedRouteId = "";
	String selectedRouteName = "";
	String busFid = "";
	
	
	private BusAdapter roadAdapter = null;
	
	/**获取当前选择中的类型*/
	String companyType = "";
	String busType = "";
	String roadType = "";
	
	
	/**初始化控件及下拉框*/
	private void initViews() {
		
		startTimeView = (TextView)rootView.findViewById(R.id.change_time_start);
		endTimeView = (TextView)rootView.findViewById(R.id.change_time_end);
		
		// Both fields start as today's date in yyyy-MM-dd form, which gives a one-day range.
		endTimeView.setText(dateFormat.format(new Date()));
		startTimeView.setText(dateFormat.format(new Date()));		
		
		companySpinner = (Spinner)rootView.findViewById(R.id.spincompany);
		busSpinner = (Spinner)rootView.findViewById(R.id.spinbus);
		roadSpinner = (Spinner)rootView.findViewById(R.id.spinroad);
		
		selectButton = (Button)rootView.findViewById(R.id.btnselect);
		
		// If the list is null or empty, none of the branches below run: all three spinners keep
		// their layout visibility, and the company spinner gets an adapter over the empty list.
		orgList = app.getOrgInfoList();//获取营收管理的所有组织机构
		
		//根据营收管理的组织处理显示数据
		 if(orgList != null && orgList.size() > 0)
		    {
		        for(int i = 0; i < orgList.size(); i++)
		        {
		        	OrgInfo org = orgList.get(i);
			            // Each entry is tested for "1" and then, separately, for "2" or "3". A
			            // type "1" entry is counted but copied into neither list. getOrgType is
			            // called on every entry, so each entry needs a non-null type.
			            if(org.getOrgType().equals("1"))//集团公司
			            {
			            	orgTypeOneCount++;//如果集团公司有，该值大于0
			            }
			        if(org.getOrgType().equals("2"))//普通公司
			        {				                
			                // Only the id, name, type and parent id are copied into a new OrgInfo,
			                // so the spinner lists do not hold the source objects.
			                OrgInfo company = new OrgInfo();
			                company.setOrgID(org.getOrgID());
			                company.setOrgName(org.getOrgName());
			                company.setOrgType(org.getOrgType());
			                company.setParentID(org.getParentID());			                
			                companyList.add(company);
			                companyCount++;
			            }
			            else if(org.getOrgType().equals("3"))
			            {
			            	OrgInfo team = new OrgInfo();
			                team.setOrgID(org.getOrgID());
			                team.setOrgType(org.getOrgType());
			                team.setOrgName(org.getOrgName());
			                team.setParentID(org.getParentID());
			                busList.add(team);
			                busCount++;
			            }	
		        }
		        
		        // With no type "1" entry and no companies, the company spinner is hidden and the
		        // fleet spinner shows the fleets without a placeholder, or is hidden if there are
		        // none. With companies, 全部车队 (id 00, parent -11) is put first. For example, 2
		        // companies and 3 fleets give a company spinner of 2 entries and a fleet spinner
		        // of 4.
		        if(orgTypeOneCount == 0){ //没有集团公司的情况
		        	if(companyCount == 0){ //没有公司的情况
			        	companySpinner.setVisibility(View.GONE);//第一级别的公司下拉框隐藏
			        	if(busCount == 0){  //当前没有车队的情况	                    	
			            	busSpinner.setVisibility(View.GONE);//第二级别的车队下拉框隐藏	
		                }else if(busCount > 0){
		                	busAdapter = new OrgInfoAdapter(activity, busList);
		                	busSpinner.setAdapter(busAdapter);		                	
		                }					        	
			        	
				    }else if(companyCount > 0){//有公司的情况
				    	companySpinner.setVisibility(View.VISIBLE);//第一级别的公司下拉框显示
		                busSpinner.setVisibility(View.VISIBLE);//第二级别的车队下拉框显示
		                busSpinner.setClickable(true);
		                roadSpinner.setClickable(false);
				    
		                 OrgInfo allTeams = new OrgInfo();//默认为全部车队
			                allTeams.setOrgID("00");
			                allTeams.setParentID("-11");
			                allTeams.setOrgName("全部车队");
			                busList.add(0, allTeams);
			              //加载车队下拉列表
				        	busAdapter = new OrgInfoAdapter(activity, busList);
				        	busSpinner.setAdapter(busAdapter);
				    }
		     }else if(orgTypeOneCount > 0){		    	
		            OrgInfo allCompanies = new OrgInfo();//默认为全部公司
	                allCompanies.setOrgID("");
	                allCompanies.setParentID("-1");
	                allCompanies.setOrgName("全部公司");
	                companyList.add(0,allCompanies);		    		            
		           
		            // With no companies, the company spinner is hidden even though it still
		            // receives the adapter holding only the placeholder. The fleets get the 全部车队
		            // placeholder only if any exist.
		            if(companyCount == 0){
		            	companySpinner.setVisibility(View.GONE);//第一级别的公司下拉框隐藏
	                    if(busCount == 0){
	                    	busSpinner.setVisibility(View.GONE);//第二级别的车队下拉框隐藏	
	                    }else{
	                    	busSpinner.setVisibility(View.VISIBLE);//第二级别的车队下拉框显示
			                busSpinner.setClickable(true);
			                roadSpinner.setClickable(false);
	                    	//加载车队下拉列表
			                
			                 OrgInfo allTeams = new OrgInfo();//默认为全部车队
				                allTeams.setOrgID("00");
				                allTeams.setParentID("-11");
				                allTeams.setOrgName("全部车队");
				                busList.add(0,allTeams);
	                    	busAdapter = new OrgInfoAdapter(activity, busList);
			                busSpinner.setAdapter(busAdapter);
	                    }
		            	
		            }else if(companyCount > 0){		            	
		                companySpinner.setVisibility(View.VISIBLE);//第一级别的公司下拉框显示
		                busSpinner.setVisibility(View.VISIBLE);//第二级别的车队下拉框显示
		                
		            }
		    	}
		 }
		// This runs on every path, including an empty org list, so companySpinner always has an
		// adapter after initViews.
		companyAdapter = new CompanyAdapter(activity, companyList);//初始化公司下拉列表适配器
		companySpinner.setAdapter(companyAdapter);
	}
	
	/**加载所有路线*/
	final void loadRoutes(String orgId){
		// The org id is URL-encoded; a null id is sent as the text null.
		final String Url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetRouteByOrgID/?OrgID="+encodeQueryValue(orgId);
		System.out.println("登录的url:::::::" + Url);				
		// The helper is looked up through getActivity() on each call, so the fragment must be
		// attached whenever loadRoutes runs.
		AbHttpUtil httpUtil = AbHttpUtil.getInstance(getActivity());
		httpUtil.get(Url,new YingShouManagerRouteListListener(this));

	}
	
	/**对查询参数进行URL编码*/
	private static String encodeQueryValue(Object value) {
		// String.valueOf turns null into the text null before UTF-8 encoding; Java requires UTF-8
		// support, so the raw-text fallback does not apply to that charset.
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
		
	/**监听器绑定*/
	private void bindListeners() {		
		/**日期选择*/
		startTimeView.setOnClickListener(new YingShouManagerStartDateListener(this));
		endTimeView.setOnClickListener(new YingShouManagerEndDateListener(this));
		
		// Each listener is given this fragment, through which it can reach the package-visible
		// selection fields.
		companySpinner.setOnItemSelectedListener(new YingShouManagerOrgSelectedListener(this));
		
		busSpinner.setOnItemSelectedListener(new YingShouManagerTeamSelectedListener(this));
						
		roadSpinner.setOnItemSelectedListener(new YingShouManagerRouteSelectedListener(this));
		selectButton.setOnClickListener(new YingShouManagerSearchClickListener(this));
	}
  
	/**生命周期函数*/
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// activity and app must be assigned before initViews, which uses app for the org list and
		// activity for the adapters.
		super.onCreate(savedInstanceState);		
		activity = getActivity();
		rootView = inflater.inflate(R.layout.yingshoumanager_layout, container,false);
		app = (MyApplication)getActivity().getApplication();
		initViews();
		bindListeners();
		// The returned view is the one initViews searched, so the bound listeners belong to the
		// displayed widgets.
		return rootView;
	}
}
