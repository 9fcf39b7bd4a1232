/*
 * A fragment with two tabs: today's run status with a summary panel, and trips not yet departed.
 * onCreateView inflates the layout, sets app and calls initViews, which finds the list, tab
 * buttons and summary text views and attaches the tab listeners. It then calls showToday.
 * showToday and showTomorrow set dateType, swap the tab backgrounds, clear the list and call
 * loadSchedule. loadSchedule branches on dateType to one of two server queries, whose responses go
 * to ArrangeDetailResponseListener or ReadyBusListResponseListener. Those listeners receive this
 * fragment and share its package-visible views, adapters and formatting fields.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.adapter.RevenueListAdapter;
import com.zalmevik.qdbusoffice.adapter.ReadyBusAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.ReadyBusInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运营数据实际查看页面，有已结束和对应计划总结列表
 * 
 * 
 */
public class ArrangeListActivity extends Fragment {

	ListView listView;
	ProgressDialog progress;

	private MyApplication app;
	TextView mileagePlanSum;
	TextView seqPlanSum;
	TextView mileFinishSum;
	TextView seqFinishSum;
	TextView mileNotFinishSum;
	private Button todayButton, tomorrowButton;
	ProgressDialog loadingDialog;
	private View rootView = null;
	Activity activity = null;
	private LinearLayout summaryLayout;

	/** 当前显示类型 today：今日情况；tomorrow：待发车次 */
	String dateType = "today";
	/**
	 * Holds the yyyy-MM-dd date of the latest request, which loadSchedule sets before either
	 * query.
	 */
	String dateStr = "";

	List<ReadyBusInfo> readyBusInfos;
	ReadyBusAdapter busAdapter;
	RevenueListAdapter readyBusAdapter;
	ArrangeAdapter planAdapter;

	/**
	 * Always shows two decimals; for example, 12.5 becomes "12.50" and 3 becomes "3.00".
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.00");
	String summaryText = "";

	private void initViews() {
		// 绑定所有待发车次列表等控件
		listView = (ListView) rootView.findViewById(R.id.h_list_view);
		todayButton = (Button) rootView.findViewById(R.id.bt_today);
		tomorrowButton = (Button) rootView.findViewById(R.id.bt_tomorrow);
		summaryLayout = (LinearLayout) rootView.findViewById(R.id.llSum);
		mileFinishSum = (TextView) rootView
				.findViewById(R.id.tv_MileFinishSum);
		mileagePlanSum = (TextView) rootView.findViewById(R.id.tv_MilePlanSum);
		seqFinishSum = (TextView) rootView.findViewById(R.id.tv_SeqFinishSum);
		seqPlanSum = (TextView) rootView.findViewById(R.id.tv_SeqPlanSum);
		mileNotFinishSum = (TextView) rootView
				.findViewById(R.id.tv_MileNotFinishSum);

		todayButton.setOnClickListener(new ArrangeClickListener(this));
		tomorrowButton.setOnClickListener(new TomorrowClickListener(this));

	}

	/**
	 * 显示当天车次信息
	 */
	final void showToday() {
		dateType = "today";
		todayButton.setBackgroundResource(R.drawable.tab_selected_holo);
		tomorrowButton.setBackgroundResource(R.drawable.tab_unselected_holo);

		// Clearing the adapter first keeps the previous tab's rows from showing while the new
		// request is pending.
		listView.setAdapter(null);
		loadSchedule();

		// The summary panel is visible only on the today tab; showTomorrow hides it.
		summaryLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * 显示待发车次界面
	 */
	final void showTomorrow() {
		dateType = "tomorrow";
		todayButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		tomorrowButton.setBackgroundResource(R.drawable.tab_selected_holo);
		summaryLayout.setVisibility(View.GONE);
		listView.setAdapter(null);
		loadSchedule();

	}

	/**
	 * 显示运营数据基础时间
	 */
	public void loadSchedule() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// 获取当前时间
		Calendar nowTime = Calendar.getInstance();
		// Both branches format the current date. As a result, the tomorrow tab queries trips not
		// yet sent for today, not for the next day.
		if (dateType.equals("today")) {
			Date date = nowTime.getTime();
			dateStr = format.format(date);
			System.out.println("datestr是:::" + dateStr);

			String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_DisplanInfo/?EmpID="
					+ app.empId + "&RunDate=" + dateStr;
			System.out.println("今日情况url" + url);
			AbHttpUtil.getInstance(getActivity()).get(url,
					new ArrangeDetailResponseListener(this));
		} else if (dateType.equals("tomorrow")) {
			Date date = nowTime.getTime();
			dateStr = format.format(date);
			System.out.println("待发车次的datestr是:::" + dateStr);
			loadUnsentSchedule(dateStr);
		}
	}

	/**
	 * 显示待发车次信息
	 * 
	 * @param dateStr
	 */

	private void loadUnsentSchedule(String dateStr) {
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_NosendDisplanInfo/?EmpID="
				+ app.empId + "&Rundate=" + dateStr;
		System.out.println("待发车次url::::" + url);
		AbHttpUtil.getInstance(getActivity()).get(url,
				new ReadyBusListResponseListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		rootView = inflater.inflate(R.layout.arrange_list, container, false);
		app = (MyApplication) activity.getApplicationContext();
		initViews();
		// Must come after initViews, because showToday uses the buttons, list and summary layout
		// that initViews looks up.
		showToday();
		return rootView;

	}
}
