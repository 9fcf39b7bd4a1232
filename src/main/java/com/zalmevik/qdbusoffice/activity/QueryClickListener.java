/*
 * Builds the launch of CaiLiaoListActivity from the fragment's filter state, always passing
 * StartTime, EndTime and the selected warehouse. The flags are checked from widest scope to
 * narrowest: companyFlag "qbgs", then teamFlag "qbcd", then routeFlag "qbxl", then busFlag "qbcl".
 * The first flag that is set decides which org, route or bus IDs go into the extras. Any exception
 * while building or starting the intent is only printed.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class QueryClickListener implements View.OnClickListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	QueryClickListener(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The equals calls need non-null flags, and a NullPointerException from them is caught
		// below and only printed.
		try {
			Intent intent = new Intent(); 
			intent.putExtra("StartTime", fragment.startTimeText.getText().toString().trim());
			intent.putExtra("EndTime", fragment.endTimeText.getText().toString().trim());
			// All companies: the scope is the app's own orgId and orgType.
			if (fragment.companyFlag.equals("qbgs")) {
				intent.putExtra("orgid", fragment.app.orgId);
				intent.putExtra("orgType", fragment.app.orgType);
				intent.putExtra("routeid", "");
				intent.putExtra("busid", "");
				intent.putExtra("wareHouseId", fragment.selectedWarehouse);
				intent.setClass(fragment.activity, CaiLiaoListActivity.class);  
				fragment.startActivity(intent);
			} else {
				// All teams under one company: the scope is companyId and companyType.
				if (fragment.teamFlag.equals("qbcd")) {
					intent.putExtra("orgid", fragment.companyId);
					intent.putExtra("orgType", fragment.companyType);
					intent.putExtra("routeid", "");
					intent.putExtra("busid", "");
					intent.putExtra("wareHouseId", fragment.selectedWarehouse);
					intent.setClass(fragment.activity, CaiLiaoListActivity.class);  
					fragment.startActivity(intent);
				} else {
					// All routes under one team: the scope is teamId and teamType.
					if (fragment.routeFlag.equals("qbxl")) {
						intent.putExtra("orgid", fragment.teamId);
						intent.putExtra("orgType", fragment.teamType);
						intent.putExtra("routeid", "");
						intent.putExtra("busid", "");
						intent.putExtra("wareHouseId", fragment.selectedWarehouse);
						intent.setClass(fragment.activity, CaiLiaoListActivity.class);  
						fragment.startActivity(intent);
					} else {
						// All buses on a route: the scope is routeId, with the route name.
						if(fragment.busFlag.equals("qbcl")){
							intent.putExtra("orgid", "");
							intent.putExtra("orgType", "");
							intent.putExtra("routeid", fragment.routeId);
							intent.putExtra("routeName", fragment.routeName);
							intent.putExtra("busid", "");
							intent.putExtra("wareHouseId", fragment.selectedWarehouse);
							intent.setClass(fragment.activity, CaiLiaoListActivity.class);  
							fragment.startActivity(intent);  
						}else{
							// A bus with a non-empty ID is queried alone, with its busselfid added
							// as busfid.
							if(fragment.busId!=null && !fragment.busId.equals("")){
								intent.putExtra("orgid","");
								intent.putExtra("orgType","");
								intent.putExtra("routeid", "");
								intent.putExtra("routeName","");
								intent.putExtra("busfid", fragment.selectedBusFid);
								intent.putExtra("busid", fragment.busId);
								intent.putExtra("wareHouseId", fragment.selectedWarehouse);
								intent.setClass(fragment.activity, CaiLiaoListActivity.class);  
								fragment.startActivity(intent);  
							}else{
								intent.putExtra("orgid", "");
								intent.putExtra("orgType", "");
								intent.putExtra("routeid", fragment.routeId);
								intent.putExtra("routeName", fragment.routeName);
								intent.putExtra("busid", "");
								intent.putExtra("wareHouseId", fragment.selectedWarehouse);
								intent.setClass(fragment.activity, CaiLiaoListActivity.class);  
								fragment.startActivity(intent);
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
