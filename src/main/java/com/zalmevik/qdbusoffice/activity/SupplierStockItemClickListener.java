/*
 * On a row tap, takes the StcokSum at that position in the fragment's stockList. It then starts
 * WZKCDetailActivity with that entry's materialNo, wareHouseid and supplierid as intent extras.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.StcokSum;

class SupplierStockItemClickListener implements AdapterView.OnItemClickListener {

	SupplierStockItemClickListener(
			FragmentGongYingShang gongYingShangFragment) {
		this.gongYingShangFragment = gongYingShangFragment;
	}

	final FragmentGongYingShang gongYingShangFragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// position indexes stockList directly, so the list view must show that same list in the
		// same order.
		StcokSum stcokSum = gongYingShangFragment.stockList.get(position);
		Intent intent = new Intent(gongYingShangFragment.getActivity(), WZKCDetailActivity.class);
		intent.putExtra("materialNo", stcokSum.getMaterialNo());
		intent.putExtra("wareHouseid", stcokSum.getWareHouseID());
		intent.putExtra("supplierid", stcokSum.getSupplierID());
		gongYingShangFragment.startActivity(intent);
		
	}

}
