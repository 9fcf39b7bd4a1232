/*
 * Reacts to a fleet pick. "全部车队" resets the route spinner to a lone "全部线路" entry, makes it
 * unclickable and sets fleetFlag to "qbcd". A real fleet clears the flag, stores its id and type,
 * makes the route spinner clickable and asks the fragment to load that fleet's routes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

// 选中车队
class YingShouManagerTeamSelectedListener implements OnItemSelectedListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerTeamSelectedListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		OrgInfo org = fragment.busList.get(position);
		// Matched by name, so both placeholder variants built by the company listener, with id
		// "00" or "", take this branch.
		if (org.getOrgName().equals("全部车队"))
		{
			if (fragment.routes != null && fragment.routes.size() > 0)
			{
				fragment.routes.clear();
			}
			RouteInfoManager oinfo1 = new RouteInfoManager();
			oinfo1.setOrgid("");
			oinfo1.setRouteId("");
			oinfo1.setRouteName("全部线路");
			fragment.routes.add(oinfo1);
			fragment.routeAdapter = new RouteSpinnerAdapter(fragment
					.getActivity(), fragment.routes);
			fragment.roadSpinner.setAdapter(fragment.routeAdapter);
			fragment.roadSpinner.setClickable(false);
			// With "qbcd" set, the search checks this before routeFlag, so stale route choices are
			// ignored.
			fragment.fleetFlag = "qbcd";
		} else
		{
			fragment.fleetFlag = "";
			fragment.selectedFleetId = org.getOrgID();
			fragment.selectedFleetType = org.getOrgType();
			// 线路可点击
			fragment.roadSpinner.setClickable(true);
			// 加载该车队下的线路

			String orgstr = org.getOrgID();
			// The route spinner's adapter is not touched in this branch, so it keeps showing the
			// earlier list until it is replaced.
			fragment.loadRoutes(orgstr);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
