/*
 * Shows the vehicle arrangement list for one run date, fetched for app.empId from a web service.
 * The date comes from the "querydate" extra or defaults to today. The request is sent from
 * onResume, so the list is fetched again each time the screen returns to the foreground.
 * ReadyBusDetailResponseListener handles the reply.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.data.ReadyBusModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadyBusDetailActivity extends AbActivity {

	MyApplication app;
	ListView listView;

	private TextView titleView;
	TextView noDataView;
	String queryDate;
	private SimpleDateFormat dateFormat;

	private AbPullToRefreshView pullToRefreshView = null;
	private int pageNumber = 1;
	private Context context;
	private ReadyBusModel dataSource = new ReadyBusModel();
	private AbHttpUtil httpUtil = null;

	/**
	 * Any exception from finish() is only printed.
	 */
	public void ib_left_OnClick(View v) {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ib_right_OnClick(View v) {
		try {
			finish();
			Intent intent = new Intent();
			intent.setClass(ReadyBusDetailActivity.this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ready_bus_detail_layout);
		context = this;
		app = (MyApplication) this.abApplication;
		httpUtil = AbHttpUtil.getInstance(context);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// 获取从其他页面传递的数据
		queryDate = getIntent().getStringExtra("querydate");
		// A missing or empty extra falls back to today's date in yyyy-MM-dd, the same format used
		// in the title and the RunDate parameter.
		if(queryDate==null||queryDate.equals("")){
			queryDate  = dateFormat.format(new Date());
		}
		noDataView = (TextView)findViewById(R.id.txt_nodatadf);
		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText("配车排班 ("+queryDate+")");
		listView = (ListView) findViewById(R.id.h_list_view);

		
	}

	@Override
	protected void onResume() {
		super.onResume();
		httpUtil.get("http://203.0.113.20:1002/OfficeServiceQ/Query_Arrange/?EmpID=" + app.empId
				+ "&RunDate=" + queryDate, new ReadyBusDetailResponseListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

}
