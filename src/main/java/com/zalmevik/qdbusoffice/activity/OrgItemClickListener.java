/*
 * Drills down from a row of the activity's org summary list by starting a new screen that carries
 * the current start time, end time and warehouse filters. The row's type picks the target. Org
 * types "1", "2" and "3", and route rows with other names, reopen CaiLiaoXHSelListActivity one
 * level deeper. Rows of type "bus", and the route row named "一般出库", open CaiLiaoSelDetailActivity.
 * Rows of any other type do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.StockbillOrgSum;

class OrgItemClickListener implements AdapterView.OnItemClickListener{

	final CaiLiaoXHSelListActivity activity;
	
	OrgItemClickListener(CaiLiaoXHSelListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Org rows pass their own ID and type as the scope, with empty route and bus IDs, so the
		// next list is limited to that org.
		if(activity.orgSumList.get(position).getType().equals("1") || activity.orgSumList.get(position).getType().equals("2")||activity.orgSumList.get(position).getType().equals("3")){
			Intent intent = new Intent(); 
			intent.putExtra("orgid", activity.orgSumList.get(position).getID());
			intent.putExtra("orgType", activity.orgSumList.get(position).getType());
			intent.putExtra("routeid", "");
			intent.putExtra("busid", "");
			intent.putExtra("StartTime", activity.startTimeView.getText().toString().trim());
			intent.putExtra("EndTime", activity.endTimeView.getText().toString().trim());
			intent.putExtra("wareHouseId", activity.wareHouseId);
			intent.putExtra("wartHouseName", activity.warehouseInput.getText().toString().trim());
			intent.setClass(activity, CaiLiaoXHSelListActivity.class);  
			activity.startActivity(intent);
		}else if(activity.orgSumList.get(position).getType().equals("route")){
			// This route-typed row goes to the detail screen instead of a route list, with its ID
			// passed as busid and its parent ID as orgid.
			if (activity.orgSumList.get(position).getName().equals("一般出库")) {
				Intent intent = new Intent(); 
				intent.putExtra("StartTime", activity.startTimeView.getText().toString().trim());
				intent.putExtra("EndTime", activity.endTimeView.getText().toString().trim());
				// CaiLiaoSelDetailActivity receives the warehouse under the key "wareHouseid",
				// while the list branches use "wareHouseId".
				intent.putExtra("wareHouseid", activity.wareHouseId);
				intent.putExtra("wartHouseName", activity.warehouseInput.getText().toString().trim());
				intent.putExtra("busid", activity.orgSumList.get(position).getID());
				intent.putExtra("orgid", activity.orgSumList.get(position).getParentID());
				intent.setClass(activity, CaiLiaoSelDetailActivity.class);  
				activity.startActivity(intent);
			} else {
				// Other route rows scope the next list by route ID alone, leave orgid and busid
				// empty, and pass the route name along.
				Intent intent = new Intent(); 
				intent.putExtra("orgid", "");
				intent.putExtra("orgType", "");
				intent.putExtra("routeid", activity.orgSumList.get(position).getID());
				intent.putExtra("busid", "");
				intent.putExtra("StartTime", activity.startTimeView.getText().toString().trim());
				intent.putExtra("EndTime", activity.endTimeView.getText().toString().trim());
				intent.putExtra("wareHouseId", activity.wareHouseId);
				intent.putExtra("wartHouseName", activity.warehouseInput.getText().toString().trim());
				intent.putExtra("routeName", activity.orgSumList.get(position).getName());
				intent.setClass(activity, CaiLiaoXHSelListActivity.class);  
				activity.startActivity(intent);
			}
		}else if(activity.orgSumList.get(position).getType().equals("bus")){
			Intent intent = new Intent(); 
			intent.putExtra("StartTime", activity.startTimeView.getText().toString().trim());
			intent.putExtra("EndTime", activity.endTimeView.getText().toString().trim());
			intent.putExtra("wareHouseid", activity.wareHouseId);
			intent.putExtra("wartHouseName", activity.warehouseInput.getText().toString().trim());
			intent.putExtra("busid", activity.orgSumList.get(position).getID());
			intent.putExtra("orgid", "");
			intent.setClass(activity, CaiLiaoSelDetailActivity.class);  
			activity.startActivity(intent);
		}
		
	}

}
