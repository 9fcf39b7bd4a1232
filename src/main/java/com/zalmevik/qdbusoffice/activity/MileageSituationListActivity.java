/*
 * Shows a monthly mileage summary for a driver. onCreate reads a bus id, a "yyyy-MM" query month
 * and an all flag from the launching Intent. initView then wires the list and calls loadData,
 * which builds a GET request from the logged-in employee id and that month and passes the reply to
 * MileageListResponseListener. The static helpers turn a year and a zero-based month into that
 * month's first and last day as "yyyy-MM-dd".
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.MileageSituationAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.MileageSituationInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MileageSituationListActivity extends AbActivity{
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mileagesituation_layout);
		context=this;
		app=(MyApplication)this.getApplicationContext();
		httpUtil=AbHttpUtil.getInstance(context);
		
		Intent intent=getIntent();
		busElfId=intent.getStringExtra("Buselfid");
		queryDate=intent.getStringExtra("querydate");
		// A missing "all" extra becomes 0, and the value is appended to the query string later as
		// a plain integer.
		all=intent.getIntExtra("all", 0);
		
		initView();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	private int all;
	private AbPullToRefreshView pullToRefreshView = null;
	AbHttpUtil httpUtil=null;
	private int page=1;
	
	MileageSituationAdapter mileageAdapter;
	List<MileageSituationInfo> mileageList=new ArrayList<MileageSituationInfo>();
	private int count=0;
	/**
	 * 上下文菜单监听器
	 */ 
	private View.OnCreateContextMenuListener contextMenuListener = new MileageListContextMenuListener(this);
	
	ListView listView;
	private MyApplication app;
	Context context;
	private String busElfId;
	private String startDate;
	private String endDate;
	String queryDate;
	
	// 获取当月第一天
	public static String getMonthStartDate(int year, int month) {
		// Calendar.MONTH is zero-based, so month 0 means January; getMinimum(DAY_OF_MONTH) is 1
		// for the Gregorian calendar, so the result ends in "-01".
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		int actualMinimum = cal.getMinimum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DAY_OF_MONTH, actualMinimum);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(cal.getTime());
	}

	// 获取当月最后一天
	public static String getMonthEndDate(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		// getActualMaximum depends on the year and month set just above, so month 1 (February)
		// yields day 29 in a leap year and 28 otherwise, and month 3 (April) yields 30.
		int actualMaximum = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DAY_OF_MONTH, actualMaximum);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(cal.getTime());
	}

	private void initView() {
		listView=(ListView)findViewById(R.id.h_list_view);
		loadData();
		listView.setOnCreateContextMenuListener(contextMenuListener);
        listView.setOnItemClickListener(new MileageListItemClickListener(this));
	}

	private void loadData() {
		// 1、从应用中读取用户ID
		String userid = app.empId;
		String startTime = queryDate;
		// 2、组装请求地址
		// 起始时间为所选日期的当月第一天
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Date date = null;
		try {
			// Parsing with "yyyy-MM" keeps only the year and month. If queryDate does not parse,
			// the ParseException is printed, startDate and endDate keep their earlier values, and
			// the request below is still sent.
			date = sdf.parse(startTime);

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);

			int selectedYear = cal.get(Calendar.YEAR);
			int selectedMonth = cal.get(Calendar.MONTH);
			startDate = getMonthStartDate(selectedYear, selectedMonth);

			endDate = getMonthEndDate(selectedYear, selectedMonth);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The employee id and month go through encodeParam so reserved characters cannot break the
		// query string; all is numeric and needs no encoding.
		final String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_BusdaymileSUMByDriver/?EmpID="
				+ encodeParam(userid) 
				+ "&StartTime="
				+ encodeParam(startTime)+"&all="+all;
		System.out.println("里程汇总的url======================================"+url);
		httpUtil.get(url, new MileageListResponseListener(this));
		
}

	/**
	 * Returns the UTF-8 form encoding, so a space becomes "+" and "&" becomes "%26". A null
	 * becomes the four-letter text "null", and if encoding fails the raw value is returned.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return "null";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public void ib_left_OnClick( View view ) {
		try {
			//返回
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void ib_right_OnClick( View view ) {
		try {
			//关闭返回首页
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every options item is reported as handled, and no action is taken.
		return true;
	}
	
    @Override
    public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}
}
