/*
 * On click, stores the row's op_jb as the adapter's label and passes it as road to
 * WaitingBusDetailActivity. It then replaces the adapter's rows with an empty list and lets
 * OperatingRowsLoader.loadDetail handle the row's id, that list and the intent.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Intent;
import android.view.View;

import com.zalmevik.qdbusoffice.activity.WaitingBusDetailActivity;
import com.zalmevik.qdbusoffice.service.OperatingRowsLoader;

import java.util.ArrayList;

/**
 * 详细: opens the waiting trips of the row's route.
 */
class WaitingBusClickListener implements View.OnClickListener {
	final WaitingBusAdapter adapter;
	final int position;

	WaitingBusClickListener(WaitingBusAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.label = adapter.items.get(position).get("op_jb").toString();
		Intent intent = new Intent(adapter.context, WaitingBusDetailActivity.class);
		intent.putExtra("road", adapter.label);
		adapter.rows = new ArrayList<String[]>();
		OperatingRowsLoader.loadDetail(adapter.context, adapter.items.get(position).get("id").toString(),
				adapter.rows, intent);
	}
}
