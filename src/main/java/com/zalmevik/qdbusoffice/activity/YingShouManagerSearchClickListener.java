/*
 * Builds the Intent for YingShouListActivity from the fragment's date views and selection flags.
 * It picks the query scope by checking, in order, companyFlag "qbgs", fleetFlag "qbcd", routeFlag
 * "qbxl", vehicleFlag "qbcl", a non-empty busId, and otherwise the selected route. The first match
 * wins, so a broader "all" choice overrides any narrower selection made after it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 查询显示详细数据
class YingShouManagerSearchClickListener implements OnClickListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerSearchClickListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{

		// Any exception, such as a flag field still null when equals is called on it, is printed
		// and no screen opens.
		try
		{
			Intent intent = new Intent();
			intent.putExtra("StartTime", fragment.startTimeView.getText()
					.toString().trim());
			intent.putExtra("EndTime", fragment.endTimeView.getText()
					.toString().trim());
			if (fragment.companyFlag.equals("qbgs"))
			{
				// 选择的是全部公司，then 切换到公司层级的明细列表

				// 根节点
				intent.putExtra("orgid", fragment.app.orgId);
				// All companies: the query starts from the app's own org id and type.
				intent.putExtra("orgType", fragment.app.orgType);
				intent.putExtra("routeid", "");// 省略路线

				intent.setClass(fragment.activity, YingShouListActivity.class);
				fragment.startActivity(intent);

			} else if (fragment.fleetFlag
					.equals("qbcd"))
			{
				// 选择的是全部车队，then 切换到车队层级的明细列表

				intent.putExtra("orgid", fragment.selectedCompanyId);
				// All fleets under the chosen company: the company id and type become the query
				// organisation.
				intent.putExtra("orgType", fragment.selectedCompanyType);
				intent.putExtra("routeid", "");// 省略路线
				intent.setClass(fragment.activity, YingShouListActivity.class);
				fragment.startActivity(intent);

			} else if (fragment.routeFlag
					.equals("qbxl"))
			{
				// 选择的是全部线路，then 切换到线路层级的明细列表

				intent.putExtra("orgid", fragment.selectedFleetId);
				// All routes under the chosen fleet: the fleet id and type become the query
				// organisation.
				intent.putExtra("orgType", fragment.selectedFleetType);
				intent.putExtra("routeid", "");// 省略路线
				intent.setClass(fragment.activity, YingShouListActivity.class);
				fragment.startActivity(intent);

			} else if (fragment.vehicleFlag.equals("qbcl")) {// 全部车辆
				// 按线路查询
				intent.putExtra("orgid", "");
				// All vehicles: the organisation is blanked and the query goes by the selected
				// route, the same extras as the last branch.
				intent.putExtra("orgType", "");
				intent.putExtra("routeid", fragment.selectedRouteId);
				intent.putExtra("routeName", fragment.selectedRouteName);
				intent.setClass(fragment.activity, YingShouListActivity.class);
				fragment.startActivity(intent);
			} else if (fragment.busId != null && !fragment.busId.equals("")) {// 指定了车辆
				// 按车辆查询
				intent.putExtra("orgid", "");
				intent.putExtra("orgType", "");
				intent.putExtra("routeid", "");
				intent.putExtra("routeName", "");
				// A specific vehicle: organisation and route are blanked and the vehicle's busid
				// and busfid are passed instead.
				intent.putExtra("busfid", fragment.busFid);
				intent.putExtra("busid", fragment.busId);
				intent.setClass(fragment.activity, YingShouListActivity.class);
				fragment.startActivity(intent);
			} else {
				// 选择的是具体线路，then 按线路查询

				intent.putExtra("orgid", "");
				intent.putExtra("orgType", "");
				// Reached with routeFlag "", so selectedRouteId holds the route last picked in the
				// route spinner.
				intent.putExtra("routeid", fragment.selectedRouteId);
				intent.putExtra("routeName", fragment.selectedRouteName);
				intent.setClass(fragment.activity, YingShouListActivity.class);
				fragment.startActivity(intent);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
