/*
 * Asks the server for the days driven in one period and hands the answer to
 * MileageDetailResponseListener. The extra "bj" decides whether one driver's month or a single day
 * is asked for. The left button closes the screen; the right one closes it and opens MainActivity.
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
import com.zalmevik.qdbusoffice.adapter.MileageSituationMonthAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.MileageSituationYueInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The days that drivers drove: one driver's days of a month ("yue": startTime, driverID) or the day
 * of the user or of all drivers ("ri": riquerydate, riall).
 */
public class MileageSituationDetailActivity extends AbActivity {
	ListView listView;
	List<MileageSituationYueInfo> dayList = new ArrayList<MileageSituationYueInfo>();
	MileageSituationMonthAdapter dayAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mileagesituation_layout);
		listView = (ListView) findViewById(R.id.h_list_view);
		Intent intent = getIntent();
		// Any "bj" other than "yue", null included, takes the day branch.
		boolean month = "yue".equals(intent.getStringExtra("bj"));
		// StartTime and EndTime both get this one date, so the range covers a single value.
		String date = month ? intent.getStringExtra("startTime") : intent.getStringExtra("riquerydate");
		// The day query names no driver and sends DriverID empty.
		String driver = month ? intent.getStringExtra("driverID") : "";
		// Every text value goes through encodeParam. The riall extra is sent as a number and
		// defaults to 0 when absent.
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_BusdayByDriver/?EmpID="
				+ encodeParam(((MyApplication) getApplication()).empId) + "&DriverID=" + encodeParam(driver)
				+ "&StartTime=" + encodeParam(date) + "&EndTime=" + encodeParam(date) + "&all="
				+ intent.getIntExtra("riall", 0);
		AbHttpUtil.getInstance(this).get(url, new MileageDetailResponseListener(this));
	}

	private static String encodeParam(String value) {
		try {
			// UTF-8 is a charset every Java platform must support, so the fallback below that
			// returns the raw value is not expected to run.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public void ib_left_OnClick(View view) {
		finish();
	}

	/**
	 * Finishing first removes this screen from the back stack before MainActivity starts.
	 */
	public void ib_right_OnClick(View view) {
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
