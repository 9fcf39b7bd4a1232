/*
 * Activity for the fuel records. On create, it wires the row-click and back listeners and requests
 * the org's list for the user's EmpID, which FuelConsumeListResponseHandler receives. A row click
 * goes through FuelConsumeItemClickListener, which calls loadDetail only while flag is true and
 * the list shows adapter. loadDetail then requests that bus's records for that day, which
 * FuelConsumeDetailResponseHandler receives. The list fields and both adapters are shared with
 * those handlers.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.FuelConsumeAdapter;
import com.zalmevik.qdbusoffice.adapter.FuelConsumeDetailAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.FuelConsumeInfo;

import java.net.URLEncoder;
import java.util.List;

/**
 * 加油消费: the fuel records of the user's org, one row per bus and day; a row shows that day's
 * records of the bus in the same list.
 */
public class FuelConsumeDetailActivity extends AbActivity {
	ProgressDialog progressDialog;
	ListView listView;
	List<FuelConsumeInfo> items;
	List<FuelConsumeInfo> list;
	FuelConsumeAdapter adapter;
	FuelConsumeDetailAdapter detailAdapter;
	/** true while the rows open their detail */
	boolean flag = true;
	private MyApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fuelconsume_detail);
		app = (MyApplication) getApplication();
		listView = (ListView) findViewById(R.id.fuel_list_view);
		listView.setOnItemClickListener(new FuelConsumeItemClickListener(this));
		findViewById(R.id.ib_left).setOnClickListener(new BackClickListener(this));
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_FuelConsumeList/?EmpID=" + app.empId;
		AbHttpUtil.getInstance(this).get(url, new FuelConsumeListResponseHandler(this));
	}

	final void loadDetail(FuelConsumeInfo info) {
		try {
			// Bus name and running date are URL-encoded as UTF-8; if building the URL throws, the
			// trace is printed and no request is sent.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_FuelConsumeDetail/?EmpID=" + app.empId
					+ "&Busname=" + URLEncoder.encode(info.getBusname(), "UTF-8")
					+ "&Runningdate=" + URLEncoder.encode(info.getRunningdate(), "UTF-8");
			AbHttpUtil.getInstance(this).get(url, new FuelConsumeDetailResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
