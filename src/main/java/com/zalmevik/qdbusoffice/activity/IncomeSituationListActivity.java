/*
 * Activity for the monthly income list. onCreate computes the current month's bounds, sets the
 * row-click listener and sends one GET, whose answer goes to IncomeListResponseListener. The URL
 * comes from requestUrl, the hook IncomeSituationDetailActivity overrides, so any field it reads
 * must be set before onCreate reaches the request.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.OnedayIncomeInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收入情况: the user's takings of the current month, a row per driver; a row opens the driver's days.
 */
public class IncomeSituationListActivity extends AbActivity {
	String startTime;
	String endTime;
	/**
	 * Sent as the all parameter unencoded; 0 unless a subclass sets it.
	 */
	int riAll = 0;
	List<OnedayIncomeInfo> incomeList = new ArrayList<OnedayIncomeInfo>();
	View emptyView;
	ListView listView;
	MyApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incomesituation_list);
		app = (MyApplication) getApplication();
		emptyView = findViewById(R.id.tv_empty);
		listView = (ListView) findViewById(R.id.list_view);
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so March passes 2; both bounds come from the mileage
		// list's helpers.
		startTime = MileageSituationListActivity.getMonthStartDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
		endTime = MileageSituationListActivity.getMonthEndDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
		listView.setOnItemClickListener(new IncomeItemClickListener(this));
		AbHttpUtil.getInstance(this).get(requestUrl(), new IncomeListResponseListener(this));
	}

	String requestUrl() {
		return "http://203.0.113.10:1002/OfficeServiceQ/Query_IncomeSUMByDriver/?EmpID=" + encodeParam(app.empId)
				+ "&StartTime=" + encodeParam(startTime) + "&EndTime=" + encodeParam(endTime) + "&all=" + riAll;
	}

	/**
	 * String.valueOf turns a null value into the text "null" before encoding; the catch returns
	 * the raw value, though UTF-8 is always supported.
	 */
	static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public void ib_left_OnClick(View view) {
		finish();
	}

	public void ib_right_OnClick(View view) {
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
