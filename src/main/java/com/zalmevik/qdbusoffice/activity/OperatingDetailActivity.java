/*
 * Shows the detail rows for one road, passed as string arrays in the "listroad" intent extra.
 * OperatingDetailHelper parses them into OperatingDetalModel objects, and each is flattened into
 * an op_* map for OperatingDetailAdapter2. The title is the "road" extra followed by a fixed
 * suffix. If anything fails while building, the screen shows an empty list and a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.OperatingDetailAdapter2;
import com.zalmevik.qdbusoffice.service.OperatingDetailHelper;
import com.zalmevik.qdbusoffice.model.OperatingDetalModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatingDetailActivity extends AbActivity {
	private AbTitleBar titleBar;
	private List<String[]> rows;
	private ListView listView;
	private List<Map<String, Object>> dataList;
	private OperatingDetailAdapter2 adapter;
	private TextView titleView;
	private String road = "";
	private OperatingDetailHelper helper = new OperatingDetailHelper();

	private void initView() {
		Intent intent = getIntent();
		// rows must be read before buildDataMaps, which parses this field.
		this.rows = (List<String[]>) intent.getSerializableExtra("listroad");
		this.road = intent.getStringExtra("road");

		titleView = (TextView) findViewById(R.id.tv_title22);
		listView = (ListView) findViewById(R.id.opdetail_list_view);
		titleView.setText(road + "车详细信息");
		dataList = buildDataMaps();
		adapter = new OperatingDetailAdapter2(this, dataList);
		listView.setAdapter(adapter);
	}

	/**
	 * Maps each parsed model's twelve fields to the op_* keys that the adapter reads.
	 */
	private List<Map<String, Object>> buildDataMaps() {
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		List<OperatingDetalModel> orders = new ArrayList<OperatingDetalModel>();
		try {
			orders = helper.parse(rows);
			for (int i = 0; i < orders.size(); i++) {
				OperatingDetalModel tempBus = orders.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", tempBus.getId());
				map.put("op_banci", tempBus.getOpbc());
				map.put("op_chehao", tempBus.getOpch());
				map.put("op_jiashiyuan", tempBus.getOpjsy());
				map.put("op_licheng", tempBus.getOplicheng());
				map.put("op_qidian", tempBus.getOpqidian());
				map.put("op_zhongdian", tempBus.getOpzhongdian());
				map.put("op_shangtime", tempBus.getOpshangtime());
				map.put("op_xiatime", tempBus.getOpxiatime());
				map.put("op_fatime", tempBus.getOpfatime());
				map.put("op_daotime", tempBus.getOpdaotime());
				map.put("op_yingyun", tempBus.getOpyunying());
				dataList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
			dataList.clear();
			Toast.makeText(this, "详细信息加载失败", Toast.LENGTH_SHORT).show();
		}

		return dataList;
	}

	public void ib_left_OnClick(View view) {
		try {
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes this screen, then opens MainActivity.
	 */
	public void ib_right_OnClick(View view) {
		try {
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.operatingdetial);
		System.out.println("我接收到了");

		// The AbActivity title bar is hidden, and the layout's tv_title22 shows the road title
		// instead.
		this.titleBar = this.getTitleBar();
		titleBar.setVisibility(View.GONE);

		this.initView();

	}

}
