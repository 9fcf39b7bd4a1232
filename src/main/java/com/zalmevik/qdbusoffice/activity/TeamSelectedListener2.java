/*
 * Reacts to a choice from teamList in the revenue fragment. The placeholder team resets routeList
 * to one route placeholder, sets a new RouteSpinnerAdapter on routeSpinner, locks it and sets
 * teamMode "qbcd". A real team clears teamMode, records its id and type, unlocks routeSpinner and
 * calls loadRoutesByOrgId with its org id.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

class TeamSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final RevenueDailyFragment fragment;

    TeamSelectedListener2(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        OrgInfo sel = fragment.teamList.get(position);
        // The placeholder is matched by name. teamMode "qbcd" makes the query use
        // selectedCompanyId, the company chosen earlier.
        if (sel.getOrgName().equals("全部车队")) {
            // routeList is cleared in place; RouteListResponseListener rebuilds this same list.
            if (fragment.routeList != null && fragment.routeList.size() > 0) {
                fragment.routeList.clear();
            }
            //取消线路选择
            RouteInfoManager item = new RouteInfoManager();
            item.setOrgid("");
            item.setRouteId("");
            item.setRouteName("全部线路");

            fragment.routeList.add(item);
            fragment.routeAdapter = new RouteSpinnerAdapter(fragment.getActivity(), fragment.routeList);
            fragment.routeSpinner.setAdapter(fragment.routeAdapter);
            // The route spinner is locked because "qbcd" queries by company and ignores the route.
            fragment.routeSpinner.setClickable(false);
            fragment.teamMode = "qbcd";
        } else {
            fragment.teamMode = "";
            // QueryClickListener3 sends these two values when routeMode is "qbxl".
            fragment.selectedTeamId = sel.getOrgID();
            fragment.selectedTeamType = sel.getOrgType();
            fragment.routeSpinner.setClickable(true);//恢复线路Spinner的选择
            String orgId = sel.getOrgID();
            // loadRoutesByOrgId refills the route spinner, with the placeholder first.
            fragment.loadRoutesByOrgId(orgId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
