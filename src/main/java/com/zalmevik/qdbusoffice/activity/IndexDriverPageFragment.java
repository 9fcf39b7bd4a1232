/*
 * Shows the driver home screen: a pull-to-refresh page with a news list, a news "more" link and
 * four shortcut panels. onCreateView inflates the layout, caches the application object and the
 * SQLite storage, then runs bindViews, loadNews and bindListeners in that order. loadNews sends a
 * GET for the first news page and hands a new empty list and this fragment to
 * BusCompResponseListener. The same request runs again from onResume and whenever RefreshableView
 * reports a pull-down through onRefreshRequested.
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

public class IndexDriverPageFragment extends Fragment implements
		RefreshableViewListener {
	// the object of listview
	MyListView newsListView;
	TextView newsTimeText;
	private TextView newsMoreText;
	private TextView commonText2;
	private TextView commonText3;
	private TextView commonText4;
	RefreshableView refreshRoot;
	private LinearLayout commonLayout2;
	private LinearLayout commonLayout3;
	private LinearLayout commonLayout4;
	private LinearLayout commonLayout5;
	LinearLayout hiddenLayout;

	/**
	 * Left package-private, like the views above without a modifier, so same-package classes that
	 * are given this fragment can reach it.
	 */
	List<Map<String, Object>> newsData;

	IndexPageAdapter newsAdapter;

	private View rootView = null;

	MyApplication app;

	Activity activity = null;

	private NewsInfoService newsService = new NewsInfoService();
	private RulesInfoService rulesService = new RulesInfoService();

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public AbSqliteStorage storage = null;

	/** 
	 * 初始化视图标签
	 */
	private void bindViews() {

		// Must run after rootView is inflated; registering this fragment as the refresh listener
		// is what routes pull-down gestures to onRefreshRequested.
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
		hiddenLayout = (LinearLayout) rootView.findViewById(R.id.yincang);
	}
	

	/**
	 * 绑定元素监听器
	 */
	private void bindListeners() {
		// news item click event
		newsListView
				.setOnItemClickListener(new NewsItemClickListener(this));
		// Each of the four panels gets its own listener class, each built with this fragment.
		commonLayout2.setOnClickListener(new ReadyBusClickListener(this));
		commonLayout3.setOnClickListener(new ArrangeListClickListener(this));
		commonLayout4.setOnClickListener(new AlertInfoClickListener(this));
		commonLayout5.setOnClickListener(new BusStatusClickListener(this));
		// news more  click event
		newsMoreText.setOnClickListener(new NewsListClickListener(this));

	}

	/**
	 * 加载新闻列表
	 */
	private void loadNews() {
		// A new list is made on every call, so overlapping requests from create, resume and
		// refresh never share one list.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

		// Always asks for page 1 for the employee in app.empId; app must already be set, which
		// onCreateView does before the first call.
		String queryUrl = "http://203.0.113.10:1002/OfficeServiceQ/Query_ByNewInfoPartNP/?EmpID=" + app.empId + "&Index=1";
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		// Nothing is returned here; the response is delivered to BusCompResponseListener together
		// with the list and this fragment.
		mAbHttpUtil.get(queryUrl, new BusCompResponseListener(this, data));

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

		// Captured before inflation because AbSqliteStorage.getInstance below takes it as its
		// context.
		activity = getActivity();

		rootView = inflater.inflate(R.layout.index_page_driver_layout, container,
				false);

		app = (MyApplication) getActivity().getApplication();

		storage = AbSqliteStorage.getInstance(activity);
		
		// bindListeners must come after bindViews, because it attaches to the views that bindViews
		// looks up.
		bindViews();
		loadNews();
		bindListeners();

		return rootView;
	}

	@Override
	public void onResume() {
		// On first display onResume follows onCreateView, so the news request is sent a second
		// time here; after that it refreshes the list each time the fragment returns to the front.
		loadNews();
		super.onResume();
	}

	
}
