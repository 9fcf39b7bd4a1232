/*
 * Records the chosen route for the search: the "全部线路" entry sets routeFlag to "qbxl", and any
 * other route clears the flag and stores its id and name in the fragment.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.zalmevik.qdbusoffice.model.RouteInfoManager;

// 选中线路
class YingShouManagerRouteSelectedListener implements OnItemSelectedListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerRouteSelectedListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		RouteInfoManager org = fragment.routes.get(position);

		// Matched by name; picking the sentinel keeps whatever selectedRouteId and name were
		// stored before.
		if (org.getRouteName().equals("全部线路"))
		{
			fragment.routeFlag = "qbxl";
		} else
		{
			fragment.routeFlag = "";
			fragment.selectedRouteId = org.getRouteId();
			fragment.selectedRouteName = org.getRouteName();
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
