package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

/**
 * Keeps the id of the warehouse picked from the suggestions and writes its name into the box.
 */
class CaiLiaoSelWarehouseItemClickListener implements AdapterView.OnItemClickListener {

	final CaiLiaoXiaoHaoSelFragment fragment;

	CaiLiaoSelWarehouseItemClickListener(CaiLiaoXiaoHaoSelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedWarehouse = ((TextView) view.findViewById(R.id.ck_id)).getText().toString();
		fragment.warehouseInput.setText(((TextView) view.findViewById(R.id.ck_name)).getText().toString());
	}
}
