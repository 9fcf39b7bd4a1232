/*
 * Shows the manager home screen: a pull-to-refresh news list plus four shortcut panels labelled
 * from the manager menu the current user may use. bindViews parses the manager_menu string array
 * and keeps only entries named in the application's menuRights. It then pads the kept entries with
 * fixed ones until menuItems holds at least four, and writes the first four names into panels
 * common_2 to common_5. loadNews fetches news from onCreateView, onResume and each pull-down, with
 * replies going to ManagerNewsResponseHandler. onCreateView runs bindViews, loadNews and
 * bindListeners in that order.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.db.storage.AbSqliteStorage;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MenuInfo;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.IndexPageAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.service.NewsInfoService;
import com.zalmevik.qdbusoffice.service.RulesInfoService;
import com.zalmevik.qdbusoffice.util.MyListView;
import com.zalmevik.qdbusoffice.view.RefreshableView;
import com.zalmevik.qdbusoffice.view.RefreshableViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexPageManagerFragment extends Fragment implements
		RefreshableViewListener{

	// the object of listview
	MyListView newsListView;
	TextView newsTimeText;
	private TextView newsMoreText;
	TextView commonText2;
	TextView commonText3;
	TextView commonText4;
	TextView commonText5;
	RefreshableView refreshRoot;
	private LinearLayout commonLayout2;
	private LinearLayout commonLayout3;
	private LinearLayout commonLayout4;
	private LinearLayout commonLayout5;	
	LinearLayout hiddenLayout;

	List<Map<String, Object>> newsData;

	IndexPageAdapter newsAdapter;
	private View rootView = null;
	
	MyApplication app;

	Activity activity = null;

	private NewsInfoService newsService = new NewsInfoService();
	private RulesInfoService rulesService = new RulesInfoService();

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Entries behind the four panels; indexes 0 to 3 match common_text_2 to common_text_5 in the
	 * order bindViews sets their labels.
	 */
	List<MenuInfo> menuItems = new ArrayList<MenuInfo>();
	/**
	 * SQLite 存储
	 */
	public AbSqliteStorage storage = null;

	/** 
	 * 初始化视图标签
	 */
	private void bindViews() {

		refreshRoot = (RefreshableView) rootView
				.findViewById(R.id.refresh_root);
		refreshRoot.setRefreshListener(this);
		newsListView = (MyListView) rootView.findViewById(R.id.index_news_lv);
		newsTimeText = (TextView) rootView.findViewById(R.id.txt_newtime);
		newsMoreText = (TextView) rootView.findViewById(R.id.news_more);
		commonLayout2 = (LinearLayout) rootView.findViewById(R.id.common_2);
		commonLayout3 = (LinearLayout) rootView.findViewById(R.id.common_3);
		commonLayout4 = (LinearLayout) rootView.findViewById(R.id.common_4);
		commonLayout5 = (LinearLayout) rootView.findViewById(R.id.common_5);

		commonText2 = (TextView) rootView.findViewById(R.id.common_text_2);
		commonText3 = (TextView) rootView.findViewById(R.id.common_text_3);
		commonText4 = (TextView) rootView.findViewById(R.id.common_text_4);
		commonText5 = (TextView) rootView.findViewById(R.id.common_text_5);
		hiddenLayout = (LinearLayout) rootView.findViewById(R.id.yincang);
		
		// Each array entry must have four '|'-separated parts: normal icon drawable name, selected
		// icon drawable name, display name and key. Entries with any other count are skipped. The
		// pipe is escaped because split takes a regular expression.
		String[] menuArray = this.getResources().getStringArray(
				R.array.manager_menu);
		for (int i = 0; i < menuArray.length; i++) {
			String[] itemArray = menuArray[i].split("\\|");
			if (itemArray.length == 4) {
				MenuInfo menuItem = new MenuInfo();
				// getIdentifier looks up a drawable by name in this app's package and returns 0
				// when none exists.
				int menuIconRes = this.getResources().getIdentifier(
						itemArray[0].toString(), "drawable",
						activity.getPackageName());
				int menuIconResSlt = this.getResources().getIdentifier(
						itemArray[1].toString(), "drawable",
						activity.getPackageName());
				menuItem.setIconRes(menuIconRes);
				menuItem.setSelectIconRes(menuIconResSlt);
				menuItem.setName(itemArray[2]);
				menuItem.setKey(itemArray[3]);
				//按已授权的菜单名称筛选菜单
				if (((MyApplication) getActivity().getApplication()).menuRights == null
						|| ((MyApplication) getActivity().getApplication()).menuRights.equals("")) {
					

				} else {
					// Reached only when menuRights is non-empty. A null or empty value adds
					// nothing, so the fixed fallback below fills all four panels. With commas, the
					// value is read as a list of names: for "A,B", an entry named B is kept. An
					// entry is added once for each time its name appears in the list.
					if (((MyApplication) getActivity().getApplication()).menuRights.contains(",")) {
						String str = ((MyApplication) getActivity().getApplication()).menuRights;
						String[] nameArr = str.split(",");
						for(int j=0;j<nameArr.length;j++) {
							if (nameArr[j].equals(itemArray[2])) {
								menuItems.add(menuItem);
							}
						}
						
					} else{
						// Without a comma, the whole menuRights string must equal the entry's
						// display name exactly.
						if (((MyApplication) getActivity().getApplication()).menuRights
								.equals(itemArray[2])) {
							menuItems.add(menuItem);
						}
					}
				}
			}
		}
		// Every branch below leaves menuItems with at least four entries. With four or more, only
		// the first four are shown; otherwise fixed entries are inserted at the missing indexes.
		// For example, a single kept entry stays at index 0 and fixed entries fill indexes 1 to 3.
		if(menuItems.size()>=4){
			//动态的赋给主界面标签
			commonText2.setText(menuItems.get(0).getName());
			commonText3.setText(menuItems.get(1).getName());
			commonText4.setText(menuItems.get(2).getName());
			commonText5.setText(menuItems.get(3).getName());
			
		}else if(menuItems.size()==3){
			//用固定菜单补足四项
			commonText2.setText(menuItems.get(0).getName());
			commonText3.setText(menuItems.get(1).getName());
			commonText4.setText(menuItems.get(2).getName());
			commonText5.setText("个人薪资");
			
			// Each inserted entry carries the same name as the label set just above, so a panel's
			// text and its menuItems entry stay in step.
			MenuInfo menuItem = new MenuInfo();
			menuItem.setIconRes(111);
			menuItem.setKey("");
			menuItem.setName("个人薪资");
			menuItems.add(3, menuItem);
		}
		else if(menuItems.size()==2){
			//用固定菜单补足四项
			commonText2.setText(menuItems.get(0).getName());
			commonText3.setText(menuItems.get(1).getName());
			commonText4.setText("个人薪资");
			commonText5.setText("个人就餐");
			
			MenuInfo menuItem = new MenuInfo();
			menuItem.setIconRes(111);
			menuItem.setKey("com.zalmevik.qdbusoffice.activity.SalaryActivity");
			menuItem.setName("个人薪资");
			menuItems.add(2, menuItem);
			MenuInfo menuItem2 = new MenuInfo();
			menuItem2.setIconRes(222);
			menuItem2.setKey("com.zalmevik.qdbusoffice.activity.SubsidyActivity");
			menuItem2.setName("个人就餐");
			menuItems.add(3, menuItem2);
		}
		else if(menuItems.size()==1){
			//用固定菜单补足四项
			commonText2.setText(menuItems.get(0).getName());
			commonText3.setText("个人薪资");
			commonText4.setText("个人就餐");
			commonText5.setText("乘车记录");
			
			MenuInfo menuItem = new MenuInfo();
			menuItem.setIconRes(111);
			menuItem.setKey("com.zalmevik.qdbusoffice.activity.SalaryActivity");
			menuItem.setName("个人薪资");
			menuItems.add(1, menuItem);
			MenuInfo menuItem2 = new MenuInfo();
			menuItem2.setIconRes(222);
			menuItem2.setKey("com.zalmevik.qdbusoffice.activity.SubsidyActivity");
			menuItem2.setName("个人就餐");
			menuItems.add(2, menuItem2);
			MenuInfo menuItem3 = new MenuInfo();
			menuItem3.setIconRes(333);
			menuItem3.setKey("com.zalmevik.qdbusoffice.activity.RidingRecordListActivity");
			menuItem3.setName("乘车记录");
			menuItems.add(3, menuItem3);
		}
		else if(menuItems.size()==0){
			//用固定菜单补足四项
			commonText2.setText("个人薪资");
			commonText3.setText("个人就餐");
			commonText4.setText("乘车记录");
			commonText5.setText("意见反馈");
			
			MenuInfo menuItem = new MenuInfo();
			menuItem.setIconRes(111);
			menuItem.setKey("com.zalmevik.qdbusoffice.activity.SalaryActivity");
			menuItem.setName("个人薪资");
			menuItems.add(0,menuItem);
			MenuInfo menuItem2 = new MenuInfo();
			menuItem2.setIconRes(222);
			menuItem2.setKey("com.zalmevik.qdbusoffice.activity.SubsidyActivity");
			menuItem2.setName("个人就餐");
			menuItems.add(1,menuItem2);
			MenuInfo menuItem3 = new MenuInfo();
			menuItem3.setIconRes(333);
			menuItem3.setKey("com.zalmevik.qdbusoffice.activity.RidingRecordListActivity");
			menuItem3.setName("乘车记录");
			menuItems.add(2,menuItem3);
			MenuInfo menuItem4 = new MenuInfo();
			menuItem4.setIconRes(444);
			menuItem4.setKey("com.zalmevik.qdbusoffice.activity.BusStatusActivity");
			menuItem4.setName("意见反馈");
			menuItems.add(3,menuItem4);
		}
		
	}

	/**
	 * 绑定元素监听器
	 */
	private void bindListeners() {
		// news item click event
		newsListView
				.setOnItemClickListener(new ManagerNewsItemClickListener(this));
		// Each panel gets a separate listener class, built with this fragment, one per menu
		// position.
		commonLayout2.setOnClickListener(new ManagerMenuItem0ClickListener(this));
		commonLayout3.setOnClickListener(new ManagerMenuItem1ClickListener(this));
		commonLayout4.setOnClickListener(new ManagerMenuItem2ClickListener(this));
		commonLayout5.setOnClickListener(new ManagerMenuItem3ClickListener(this));
		// news more  click event
		newsMoreText.setOnClickListener(new ManagerNewsListClickListener(this));

	}

	/**
	 * 加载新闻列表
	 */
	private void loadNews() {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

		// Requests page 1 of news for app.empId; app is set in onCreateView before the first call.
		String queryUrl = "http://203.0.113.10:1002/OfficeServiceQ/Query_ByNewInfoPartNP/?EmpID=" + app.empId + "&Index=1";
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		// A new list and this fragment go to ManagerNewsResponseHandler; nothing is returned here.
		mAbHttpUtil.get(queryUrl, new ManagerNewsResponseHandler(this, data));

	}

	/**
	 * 下拉刷新时重新加载新闻列表
	 */
	@Override
	public void onRefreshRequested(RefreshableView view) {
		System.out.println("进来srcrooll刷新了");
		loadNews();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = getActivity();

		// activity is set above because bindViews uses its package name to resolve icons.
		// bindListeners must follow bindViews because it attaches to the views bindViews finds.
		rootView = inflater.inflate(R.layout.index_page_manager_layout, container,
				false);

		app = (MyApplication) getActivity().getApplication();

		storage = AbSqliteStorage.getInstance(activity);
		
		bindViews();
		loadNews();
		bindListeners();

		return rootView;
	}

	@Override
	public void onResume() {
		// Also runs right after onCreateView on first display, so the news request is sent again.
		// After that it refreshes the list whenever the fragment returns to the front.
		loadNews();
		super.onResume();
	}

	

}
