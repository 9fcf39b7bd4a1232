/*
 * Screen with today and tomorrow tabs. onCreate hides the title bar, binds views and selects
 * today. Each tab choice records dateType, restyles both buttons, clears the list and calls
 * loadDisplan. loadDisplan formats the run date as yyyy-MM-dd and sends one of two queries, both
 * carrying the employee id from MyApplication, with the reply going to
 * DisplanDetailResponseListener. The summary totals row is visible only while today is selected.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.adapter.RevenueListAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DisplanDetailListActivity extends AbActivity {
	private MyApplication app;
	
	ProgressDialog progressDialog;
	ListView listView;
	
	private AbTitleBar titleBar = null;
	ArrangeAdapter tomorrowAdapter;
	RevenueListAdapter todayAdapter;
	
	private Button todayButton;
	private Button tomorrowButton;
	private LinearLayout summaryLayout;
	
	TextView milePlanSum;
	TextView seqPlanSum;
	TextView mileFinishSum;
	TextView seqFinishSum;
	
	/**
	 * Holds "today" or "tomorrow", and loadDisplan picks its query by this value. Any other value
	 * leaves the URL empty.
	 */
	String dateType = "today";
	private String runDate = "";
	/**
	 * Written only in the tomorrow branch, so it keeps the last tomorrow date even after switching
	 * back to today.
	 */
	String tomorrowDate = "";
	
	private void bindViews() {
		listView = (ListView) findViewById(R.id.h_list_view);
		
		todayButton = (Button) this.findViewById(R.id.bt_today);
		tomorrowButton = (Button) this.findViewById(R.id.bt_tomorrow);
		summaryLayout = (LinearLayout) this.findViewById(R.id.llSum);
		
		mileFinishSum = (TextView) this.findViewById(R.id.tv_MileFinishSum);
		milePlanSum = (TextView) this.findViewById(R.id.tv_MilePlanSum);
		seqFinishSum = (TextView) this.findViewById(R.id.tv_SeqFinishSum);
		seqPlanSum = (TextView) this.findViewById(R.id.tv_SeqPlanSum);
		
		todayButton.setOnClickListener(new DisplanLoadClickListener(this));
		tomorrowButton
				.setOnClickListener(new DisplanExportClickListener(this));
		
	}
	
	final void selectToday() {
		dateType = "today";
		todayButton.setBackgroundResource(R.drawable.tab_selected_holo);
		tomorrowButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		// The list is emptied before the new request so that the previous tab's rows are not shown
		// while the reply is pending.
		listView.setAdapter(null);
		loadDisplan();
		summaryLayout.setVisibility(View.VISIBLE);
		
	}
	
	final void selectTomorrow() {
		dateType = "tomorrow";
		todayButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		tomorrowButton.setBackgroundResource(R.drawable.tab_selected_holo);
		summaryLayout.setVisibility(View.GONE);
		listView.setAdapter(null);
		
		loadDisplan();
	}
	
	@SuppressWarnings("deprecation")
	public void loadDisplan() {
		String url = "";
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Created for every call, but only advanced and read in the tomorrow branch.
		Calendar c2 = Calendar.getInstance();
		
		if (dateType.equals("today")) {
			Date d = Calendar.getInstance().getTime();
			runDate = format.format(d);
			
			// runDate goes into the query unencoded; a yyyy-MM-dd value contains only digits and
			// hyphens.
			url = "http://203.0.113.10:1002/OfficeServiceQ/Query_DisplanInfo" + "/?EmpID=" + app.empId
					+ "&RunDate=" + runDate;
		} else if (dateType.equals("tomorrow")) {
			
			// Calendar.add carries into month and year, so December 31 plus one day gives January
			// 1 of the next year.
			c2.add(Calendar.DAY_OF_YEAR, 1);
			Date tomorrow = c2.getTime();
			runDate = format.format(tomorrow);
			tomorrowDate = runDate;
			url = "http://203.0.113.10:1002/OfficeServiceQ/Query_Arrange" + "/?EmpID=" + app.empId + "&RunDate="
					+ runDate;
		}
		// Asynchronous. The listener is given this activity and answers after loadDisplan has
		// returned.
		AbHttpUtil
				.getInstance(this)
				.get(url,
						new DisplanDetailResponseListener(this));
	}
	
	// 返回
	public void ib_left_OnClick(View v) {
		try {
			
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 首页
	@SuppressWarnings("deprecation")
	public void ib_right_OnClick(View v) {
		// finish only marks the activity to close after this handler returns, so the following
		// startActivity still runs from it.
		try {
			finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.displandetail_list);
		titleBar = this.getTitleBar();
		titleBar.setVisibility(View.GONE);
		
		app = (MyApplication) getApplicationContext();
		
		bindViews();
		// Today is the initial tab, so the first query runs as soon as the screen is created.
		selectToday();
		
	}
	
}
