/*
 * Copies a tapped warehouse row into the fragment. The text of the row's ck_id view becomes
 * selectedWarehouse, which QueryClickListener sends as wareHouseId, and the ck_name text fills
 * warehouseInput.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

class WarehouseItemClickListener2 implements AdapterView.OnItemClickListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	WarehouseItemClickListener2(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView ck_id = (TextView) view.findViewById(R.id.ck_id);
		TextView ck_name =  (TextView) view.findViewById(R.id.ck_name);
		System.out.println(ck_id.getText().toString());
		fragment.selectedWarehouse = ck_id.getText().toString();
		fragment.warehouseInput.setText(ck_name.getText().toString());
	}

}
