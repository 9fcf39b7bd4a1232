/*
 * Subclass of the income list that shows one driver's days: it reuses the list's layout and
 * request flow but swaps the URL.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The days of one driver's takings between ys_starttime and ys_endtime, shown like the list.
 */
public class IncomeSituationDetailActivity extends IncomeSituationListActivity {
	private String driverId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// DriverID and riall are read before super.onCreate because that call builds the request
		// through the overridden requestUrl.
		Intent intent = getIntent();
		driverId = intent.getStringExtra("DriverID");
		riAll = intent.getIntExtra("riall", 0);
		super.onCreate(savedInstanceState);
		// Clearing the listener set by super makes day rows open nothing.
		listView.setOnItemClickListener(null);
	}

	@Override
	String requestUrl() {
		Intent intent = getIntent();
		return "http://203.0.113.10:1002/OfficeServiceQ/Query_BusdayByDriver/?EmpID=" + encodeParam(app.empId)
				+ "&DriverID=" + encodeParam(driverId) + "&StartTime=" + encodeParam(intent.getStringExtra("ys_starttime"))
				+ "&EndTime=" + encodeParam(intent.getStringExtra("ys_endtime")) + "&all=" + riAll;
	}
}
