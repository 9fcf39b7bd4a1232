/*
 * Shows a list of per-vehicle revenue detail rows under a heading built from the "spincompany"
 * intent extra. onCreate sets the layout and calls initViews, which loads all rows synchronously
 * through loadDetailList before attaching the adapter. The two header buttons either close the
 * screen or close it and start MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.RevenueDetailAdapter;
import com.zalmevik.qdbusoffice.model.OperatingDetalModel;
import com.zalmevik.qdbusoffice.service.RevenueDataService2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车收银日报表
 */
public class RevenueDailyDetailActivity extends AbActivity {
	private ListView listView;

	private List<Map<String, Object>> dataList;

	private RevenueDetailAdapter adapter;

	private TextView titleView;

	private RevenueDataService2 dataService = new RevenueDataService2();

	private void initViews() {
		// If the extra is absent, the string concatenation below prints it as "null" in the
		// heading.
		String title = getIntent().getStringExtra("spincompany");

		titleView = (TextView) this.findViewById(R.id.tv_title22);
		listView = (ListView) this.findViewById(R.id.opdetail_list_view);

		titleView.setText(title + "车详细信息");

		dataList = loadDetailList();
		adapter = new RevenueDetailAdapter(RevenueDailyDetailActivity.this, dataList);
		listView.setAdapter(adapter);
	}

	// 组装数据
	private List<Map<String, Object>> loadDetailList() {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		// An exception from the service or from a getter is printed and swallowed, so the caller
		// gets the rows mapped before the failure or an empty list, never null; a null list from
		// getDetailList also ends up here.
		try {
			List<OperatingDetalModel> model2 = dataService.getDetailList();

			for (int i = 0; i < model2.size(); i++) {
				OperatingDetalModel work = model2.get(i);

				// One map per model, under fixed string keys; the adapter receives only these
				// keys, so a value not copied here cannot appear in the list.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", work.getId());
				map.put("op_banci", work.getOpbc());
				map.put("op_chehao", work.getOpch());
				map.put("op_jiashiyuan", work.getOpjsy());
				map.put("op_licheng", work.getOplicheng());
				map.put("op_qidian", work.getOpqidian());
				map.put("op_zhongdian", work.getOpzhongdian());
				map.put("op_shangtime", work.getOpshangtime());
				map.put("op_xiatime", work.getOpxiatime());
				map.put("op_fatime", work.getOpfatime());
				map.put("op_daotime", work.getOpdaotime());
				map.put("op_yingyun", work.getOpyunying());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public void ib_left_OnClick(View v) {
		try {
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回到首页
	 */
	public void ib_right_OnClick(View v) {
		try {
			// finish only marks this activity for closing, so the startActivity call below still
			// runs and MainActivity opens in its place.
			this.finish();
			Intent intent = new Intent();
			intent.setClass(RevenueDailyDetailActivity.this, MainActivity.class);
			startActivity(intent); // 跳转到activity
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.operatingdetial);
		initViews();
	}
}
