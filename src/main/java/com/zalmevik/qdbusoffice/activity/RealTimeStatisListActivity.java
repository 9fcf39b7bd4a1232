/*
 * Shows real-time statistics as five swipeable tabs, each holding its own chart fragment. onCreate
 * sets the layout, gets the application object, hides the AbActivity title bar and then calls
 * initTabs, which builds the fragments and titles and hands both lists to the tab view. Options
 * menu items are consumed without any action, and context menu items are passed to the base class.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ab.activity.AbActivity;
import com.ab.view.ioc.AbIocView;
import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.sliding.AbSlidingTabView;
import com.ab.view.titlebar.AbTitleBar;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.service.StatisDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实时统计
 */
public class RealTimeStatisListActivity extends AbActivity {
	// 标题栏
	private AbTitleBar titleBar;

	// 下拉布局
	private AbPullToRefreshView pullToRefreshView = null;

	private View.OnCreateContextMenuListener contextMenuListener = new ContextMenuListener(this);

	private List<Map<String, Object>> dataList = null;

	private int pageIndex = 1;

	StatisDataService dataService = new StatisDataService();

	private MyApplication app = null;

	/**
	 * initTabs dereferences this field, so it has to be bound from the layout set by
	 * setAbContentView before initTabs runs in onCreate.
	 */
	@AbIocView(id = R.id.mAbSlidingTabView)
	private AbSlidingTabView tabView;

	private void initTabs() {
		// With five tabs, an off-screen limit of 5 keeps every page alive once it has been
		// created, so swiping between tabs does not rebuild the chart fragments.
		tabView.getViewPager().setOffscreenPageLimit(5);
		// 添加选项卡
		List<String> tabTitles = new ArrayList<String>();
		// 初始化5个fragment
		RealTimeStatisChartFragment fragment1 = new RealTimeStatisChartFragment();
		RealTimeStatisChartFragment fragment2 = new RealTimeStatisChartFragment();
		RealTimeStatisChartFragment fragment3 = new RealTimeStatisChartFragment();
		RealTimeStatisChartFragment fragment4 = new RealTimeStatisChartFragment();
		RealTimeStatisChartFragment fragment5 = new RealTimeStatisChartFragment();

		// addItemViews receives this list together with tabTitles, and titles are added in the
		// same order as the fragments, so keep both lists the same length and in matching order.
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(fragment1);
		fragmentList.add(fragment2);
		fragmentList.add(fragment3);
		fragmentList.add(fragment4);
		fragmentList.add(fragment5);

		tabTitles.add("配车");
		tabTitles.add("里程");
		tabTitles.add("计划车次数");
		tabTitles.add("完成车次数");
		tabTitles.add("营收");

		tabView.setTabTextColor(Color.BLACK);
		tabView.setTabSelectColor(Color.rgb(30, 168, 131));
		tabView.setTabBackgroundResource(R.drawable.tab_bg);
		tabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
		tabView.setTabPadding(20, 8, 20, 8);
		tabView.addItemViews(tabTitles, fragmentList);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setAbContentView(R.layout.realtimestatis_list);

		app = (MyApplication) getApplicationContext();
		titleBar = this.getTitleBar();
		titleBar.setVisibility(View.GONE);
		initTabs();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every options item is reported as handled without doing anything, so no item falls
		// through to the base class handling.
		return true;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

}
