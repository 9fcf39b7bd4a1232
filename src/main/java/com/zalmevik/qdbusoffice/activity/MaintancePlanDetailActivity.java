/*
 * Lists maintenance plan records for one bus over a time range. onCreate sets the layout and hides
 * the AbActivity title bar. bindViews then reads the bus id, start time and end time from the
 * launching Intent. loadDetail shows a progress dialog and sends a GET whose reply goes to
 * MaintancePlanResponseHandler. Taps on list items go to MaintancePlanItemClickListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.MaintenancePlanAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.TembusdefassInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆维修-保养计划
 */
public class MaintancePlanDetailActivity extends AbActivity{

	MaintenancePlanAdapter detailAdapter;
	
	ListView baoyangListView;
	TextView emptyText;
	
	private String busId = "";
	private String startTime = "";
	private String endTime = "";
	
	private AbTitleBar titleBar;

	private MyApplication app;
	
	List<TembusdefassInfo> items = new ArrayList<TembusdefassInfo>();
	
	private void bindViews()
	{
		Intent intent = getIntent();
		
		busId = intent.getStringExtra("buselfid");
		startTime = intent.getStringExtra("starttime");
		endTime = intent.getStringExtra("endtime");
		
		baoyangListView = (ListView) findViewById(R.id.baoyang_list_view);
		emptyText = (TextView) findViewById(R.id.txt_nodata);
		baoyangListView.setOnItemClickListener(new MaintancePlanItemClickListener(this));
	}
	
	private void loadDetail()
	{
		showProgressDialog("查询中,请稍后...");
		
		// Each filter value is URL-encoded so spaces or reserved characters in a time string
		// cannot break the query string.
		String queryUrl = "http://203.0.113.10:1002/OfficeServiceQ/Query_TembusdefassInfo/?EmpID=" + app.empId + 
				"&Buselfid=" + encodeParam(busId) + "&StartTime=" + encodeParam(startTime) + "&EndTime=" + encodeParam(endTime);
		System.out.println("车辆维修---发送的请求地址是:::"+queryUrl);
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(this);
		mAbHttpUtil.get(queryUrl, new MaintancePlanResponseHandler(this));
	}
	
	/**
	 * String.valueOf turns a missing extra into the text "null", so an absent buselfid is sent as
	 * Buselfid=null instead of throwing. Every Java platform must support UTF-8, so the catch only
	 * wraps the checked exception.
	 */
	private static String encodeParam(String value)
	{
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	// 监听返回按钮单击事件
	public void ib_left_OnClick(View v) 
	{
		try{
			this.finish();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	// 监听首页按钮单击事件
	public void ib_right_OnClick(View v) {
		try{

			// finish only marks this activity for closing; the method carries on and starts
			// MainActivity.
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.maintanceplan_layout);
		// Must be set before loadDetail, which reads app.empId.
		app = (MyApplication) this.getApplicationContext();
		
		titleBar = this.getTitleBar();
		
		titleBar.setVisibility(View.GONE);
		
		// bindViews needs the layout set above for findViewById, and it fills the fields that
		// loadDetail encodes.
		bindViews();
		loadDetail();
		
	}
}
