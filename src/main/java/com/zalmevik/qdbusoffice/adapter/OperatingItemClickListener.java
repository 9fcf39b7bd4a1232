/*
 * On click, builds an intent for OperatingDetailActivity with the row's op_jb as road and gives
 * the adapter a fresh detail list. It then hands that list, the intent and the row's id to
 * OperatingRowsLoader.loadDetail, so the intent is not started here.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Intent;
import android.view.View;

import com.zalmevik.qdbusoffice.activity.OperatingDetailActivity;
import com.zalmevik.qdbusoffice.service.OperatingRowsLoader;

import java.util.ArrayList;

/**
 * Opens the trips of the clicked operating row.
 */
class OperatingItemClickListener implements View.OnClickListener {
	final OperatingAdapter2 adapter;
	final int position;

	OperatingItemClickListener(OperatingAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OperatingDetailActivity.class);
		intent.putExtra("road", adapter.items.get(position).get("op_jb").toString());
		adapter.detailRows = new ArrayList<String[]>();
		OperatingRowsLoader.loadDetail(adapter.context, adapter.items.get(position).get("id").toString(),
				adapter.detailRows, intent);
	}
}
