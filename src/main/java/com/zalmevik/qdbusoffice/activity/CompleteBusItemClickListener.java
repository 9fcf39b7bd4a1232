/*
 * Row click handler for CompleteBusActivity. It reads the clicked row's op_jb and id from dataList
 * and puts op_jb as the extra "road" on an intent for CompleteBusDetailActivity.
 * OperatingRowsLoader.loadDetail then fills a fresh detailRecords list for that id, with the
 * intent passed along.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.service.OperatingRowsLoader;

import java.util.ArrayList;
import java.util.Map;

/**
 * Opens the trips of the clicked row.
 */
class CompleteBusItemClickListener implements AdapterView.OnItemClickListener {
	final CompleteBusActivity activity;

	CompleteBusItemClickListener(CompleteBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, Object> row = activity.dataList.get(position);
		Intent intent = new Intent(activity, CompleteBusDetailActivity.class);
		intent.putExtra("road", row.get("op_jb").toString());
		activity.detailRecords = new ArrayList<String[]>();
		OperatingRowsLoader.loadDetail(activity, row.get("id").toString(), activity.detailRecords, intent);
	}
}
