/*
 * Shows the violation summary for one bus on one day. onCreate reads the bus id, query date,
 * sequence type and show-all flag from the intent. It replaces missing values with empty strings,
 * or with today's date for the query date, and then calls initViews. initViews requests the
 * summary and attaches a context-menu listener and an item-click listener to the list. The
 * response goes to AlertInfoListLoadHandler. The listeners receive this activity, so they can read
 * its package-visible fields such as sums, queryDate and nextDate.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.AlertSumAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.AlertDetail;
import com.zalmevik.qdbusoffice.model.AlertSum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 车辆违规信息列表页面
 */
public class AlertInfoListActivity extends AbActivity {
	Context context;
	private MyApplication app;
	ListView listView;
	TextView noDataView;
	AlertSumAdapter alertAdapter;

	/** 下拉刷新控件 */
	private AbPullToRefreshView pullView = null;
	AbHttpUtil http = null;
	private List<Map<String, Object>> dataList = null;

	private int page = 1;

	List<AlertSum> sums = new ArrayList<AlertSum>();
	private List<AlertDetail> details = new ArrayList<AlertDetail>();

	private String buselfid;
	String queryDate;
	private String sequenceType = "";
	private String showAll = "";

	String nextDate = null;
	private SimpleDateFormat dateFormat;

	private void initViews() {
		noDataView = (TextView) findViewById(R.id.txt_nodata);
		listView = (ListView) findViewById(R.id.h_list_view);

		loadAlertSum();

		// 为列表的子项增加上下文菜单
		this.listView.setOnCreateContextMenuListener(this.contextMenuListener);
		listView.setOnItemClickListener(new AlertInfoListItemClickListener(this));

	}

	/**
	 * Built in a field initializer, so it already exists when initViews registers it on the list.
	 */
	private View.OnCreateContextMenuListener contextMenuListener = new AlertInfoContextMenuListener(
			this);

	/**
	 * 显示车辆违规信息列表
	 */
	private void loadAlertSum() {
		String empId = app.empId;
		try {
			// nextDate is queryDate plus one day using Calendar.add, so day 31 of a 31-day month
			// becomes day 1 of the next month.
			Date queryDateDate = dateFormat.parse(queryDate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(queryDateDate);
			// 得到此日期的下一天
			cal.add(Calendar.DATE, 1);
			Date nextDateDate = cal.getTime();
			nextDate = dateFormat.format(nextDateDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// StartTime and EndTime both carry queryDate, so the query covers a single day; nextDate
		// is not used in this URL.
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_AlertSUM/?EmpID="
				+ empId + "&Buselfid=" + buselfid + "&StartTime="
				+ queryDate + "&EndTime=" + queryDate + "&SequenceType="
				+ sequenceType + "&chkIsAll=" + showAll;
		System.out.println(url);
		http.get(url, new AlertInfoListLoadHandler(this));

	}

	/**
	 * 返回按钮图标
	 */
	public void ib_left_OnClick(View view) {
		try {
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 菜单图标
	 */
	public void ib_right_OnClick(View view) {
		try {
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alertinfo_list);
		context = this;
		app = (MyApplication)getApplicationContext();
		http = AbHttpUtil.getInstance(context);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Intent intent = this.getIntent();
		buselfid = intent.getStringExtra("Buselfid");
		queryDate = intent.getStringExtra("querydate");
		sequenceType = intent.getStringExtra("SequenceType");
		showAll = intent.getStringExtra("chkIsAll");
		if (buselfid == null) {
			buselfid = "";
		}
		if (sequenceType == null) {
			sequenceType = "";
		}
		if (showAll == null) {
			showAll = "";
		}
		// An absent or empty date falls back to today, because loadAlertSum has to parse
		// queryDate.
		if (queryDate == null || queryDate.equals("")) {
			queryDate = dateFormat.format(new Date());
		}

		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returns true for every item, so every options-menu selection counts as handled without
		// any action.
		return true;
	}
}
