/*
 * On creation, requests the bus status records for the logged-in employee, taking EmpID from
 * MyApplication. BusStatusResponseListener handles the progress dialog and fills the list, working
 * through statusList and progressDialog here. The left header button closes the screen; the right
 * one closes it and opens MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

/** 车辆状态: the trip records of the buses of the user's org. */
public class BusStatusActivity extends AbActivity {
	ListView statusList;
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.busstatus_list);
		statusList = (ListView) findViewById(R.id.list_view);
		MyApplication app = (MyApplication) getApplication();
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_BusStatus/?EmpID=" + app.empId;
		AbHttpUtil.getInstance(this).get(url, new BusStatusResponseListener(this));
	}

	public void ib_left_OnClick(View v) {
		finish();
	}

	public void ib_right_OnClick(View v) {
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
