/*
 * Stores the warehouse picked from the drop-down: the id from the row's ck_id view goes to
 * selectedWarehouseId and the name into warehouseText.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

class WarehouseItemClickListener3 implements AdapterView.OnItemClickListener{

  final WuZiKuFragment owner;
  WarehouseItemClickListener3(WuZiKuFragment owner){
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TextView warehouseId = (TextView) view.findViewById(R.id.ck_id);
		TextView warehouseName = (TextView) view.findViewById(R.id.ck_name);
		System.out.println(warehouseId.getText().toString());
		// WuZiKuSearchClickListener sends this id as wareHouseid, while its own check looks only
		// at warehouseText.
		owner.selectedWarehouseId = warehouseId.getText().toString();
		owner.warehouseText.setText(warehouseName.getText().toString());
  }
}
