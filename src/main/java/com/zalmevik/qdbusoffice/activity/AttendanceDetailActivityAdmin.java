/*
 * On creation, requests the attendance detail of the record whose id arrives in the intent extra
 * "id", and passes the reply to AttendanceListResponseListener, which is given this activity. The
 * left header button closes the screen; the right one closes it and opens MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.AttendanceAdapter;
import com.zalmevik.qdbusoffice.model.Attendance;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/** 出勤详情: the drivers of an operating row's trips that day. */
public class AttendanceDetailActivityAdmin extends AbActivity {
	Context context;
	ListView listView;
	List<Attendance> attendanceList;
	AttendanceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendance_detail);
		context = this;
		listView = (ListView) findViewById(R.id.list_view);
		try {
			// The id is URL-encoded as UTF-8 so spaces or & cannot break the query string. Java
			// always supports UTF-8, so the catch below is not reached.
			String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_AttendanceDetail/?ID="
					+ URLEncoder.encode(getIntent().getStringExtra("id"), "UTF-8");
			AbHttpUtil.getInstance(this).get(url, new AttendanceListResponseListener(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void ib_left_OnClick(View v) {
		finish();
	}

	public void ib_right_OnClick(View v) {
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
