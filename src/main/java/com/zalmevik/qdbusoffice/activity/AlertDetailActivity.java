/*
 * Lists the detail records for one vehicle violation type in a time range. onCreate reads the
 * alert type, start and end time and bus id from the launching intent and finds the list view. It
 * then calls loadDetails, which sends a GET with those values and passes the response to
 * AlertDetailResponseListener. One title-bar handler closes this screen; the other closes it and
 * opens MainActivity.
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
import com.zalmevik.qdbusoffice.adapter.AlertDetailAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.AlertDetail;

import java.util.List;

/**
 * 车辆违规详细信息查看页面
 */
public class AlertDetailActivity extends AbActivity {
	Context activity;
	ListView listView;
	AlertDetailAdapter adapter;
	private MyApplication app;
	private String alertType;
	private String startTime;
	private String endTime;
	List<AlertDetail> details = null;
	private String buselfid;

	private AbHttpUtil httpUtil = null;

	/**
	 * 显示车辆违规详细信息
	 */

	private void loadDetails() {
		// Values are appended without encoding, so they must already be URL-safe. A missing extra
		// is concatenated as the text "null".
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_AlertDetail/?EmpID="+ app.empId + "&Buselfid=" + buselfid + "&StartTime=" + startTime + "&EndTime=" + endTime + "&Alerttype=" + alertType;
		System.out.println("车辆违规详细url"+url);
		httpUtil.get(url, new AlertDetailResponseListener(this));
	}

	/**
	 * 返回按钮图标
	 */
	public void ib_left_OnClick(View view) {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 菜单图标
	 */
	public void ib_right_OnClick(View view) {
		// Because finish runs before the new activity starts, this screen is removed from the back
		// stack and Back from MainActivity does not return here.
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
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alertdetail_list);
		//自定义的application
		app = (MyApplication)getApplicationContext();
		activity = this;
		// Must be set before loadDetails runs at the end of onCreate.
		httpUtil = AbHttpUtil.getInstance(activity);
		Intent intent = this.getIntent();
		this.alertType = intent.getStringExtra("alertType");
		this.startTime = intent.getStringExtra("startTime");
		this.endTime = intent.getStringExtra("endTime");
		this.buselfid = intent.getStringExtra("Buselfid");
		listView = (ListView) this.findViewById(R.id.h_list_view);
		this.loadDetails();
	}
}
