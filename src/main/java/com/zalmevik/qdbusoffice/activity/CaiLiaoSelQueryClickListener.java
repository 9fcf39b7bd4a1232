/*
 * Query button handler for CaiLiaoXiaoHaoSelFragment. It packs a fixed orgid and orgType, an empty
 * route and bus, the trimmed start and end dates, and the warehouse id and typed name into extras,
 * then opens CaiLiaoXHSelListActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the consumption tree of the whole company for the chosen warehouse and dates.
 */
class CaiLiaoSelQueryClickListener implements View.OnClickListener {

	final CaiLiaoXiaoHaoSelFragment fragment;

	CaiLiaoSelQueryClickListener(CaiLiaoXiaoHaoSelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CaiLiaoXHSelListActivity.class);
		intent.putExtra("orgid", "10000000000000000000");
		intent.putExtra("orgType", "1");
		intent.putExtra("routeid", "");
		intent.putExtra("busid", "");
		intent.putExtra("StartTime", fragment.startTimeText.getText().toString().trim());
		intent.putExtra("EndTime", fragment.endTimeText.getText().toString().trim());
		intent.putExtra("wareHouseId", fragment.selectedWarehouse);
		// The key wartHouseName must match, letter for letter, the key the list screen reads.
		intent.putExtra("wartHouseName", fragment.warehouseInput.getText().toString().trim());
		fragment.startActivity(intent);
	}
}
