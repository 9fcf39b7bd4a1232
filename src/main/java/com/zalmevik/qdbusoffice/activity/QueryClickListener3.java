/*
 * Builds the revenue query from the fragment's date fields and selection modes, then opens
 * YYJHActivity or YYJHDetailActivity. Modes are checked from widest to narrowest: orgMode "qbgs"
 * uses the app's own org, teamMode "qbcd" the chosen company and routeMode "qbxl" the chosen team,
 * and these three open YYJHActivity. busMode "qbcl" or a missing bus id sends the chosen route to
 * YYJHDetailActivity, and otherwise the chosen bus goes there. Any exception, such as one from a
 * null mode string, is printed and no screen opens.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class QueryClickListener3 implements View.OnClickListener {
    final RevenueDailyFragment fragment;

    QueryClickListener3(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            // The dates are sent trimmed, exactly as shown in the fields, with no format check
            // here.
            intent.putExtra("StartTime", fragment.startTimeView.getText().toString().trim());
            intent.putExtra("EndTime", fragment.endTimeView.getText().toString().trim());
            // Because this branch comes first, "qbgs" wins even when the team, route and bus modes
            // still hold older values.
            if (fragment.orgMode.equals("qbgs")) {//表示选择的是全部公司
                intent.putExtra("orgid", fragment.app.orgId);
                intent.putExtra("orgType", fragment.app.orgType);
                intent.putExtra("routeid", "");//全部线路
                intent.putExtra("busid", "");//全部车辆
                intent.putExtra("_DataType", "");
                intent.setClass(fragment.activity, YYJHActivity.class);
                fragment.startActivity(intent);
            } else if (fragment.teamMode.equals("qbcd")) {//表示选择的是全部车队
                intent.putExtra("orgid", fragment.selectedCompanyId);
                intent.putExtra("orgType", fragment.selectedCompanyType);
                intent.putExtra("routeid", "");//全部线路
                intent.putExtra("busid", "");//全部车辆
                intent.putExtra("_DataType", "");
                intent.setClass(fragment.activity, YYJHActivity.class);
                fragment.startActivity(intent);
            } else if (fragment.routeMode.equals("qbxl")) {//表示选择的是全部线路
                intent.putExtra("orgid", fragment.selectedTeamId);
                intent.putExtra("orgType", fragment.selectedTeamType);
                intent.putExtra("routeid", "");//全部线路
                intent.putExtra("busid", "");//全部车辆
                intent.putExtra("_DataType", "");
                intent.setClass(fragment.activity, YYJHActivity.class);
                fragment.startActivity(intent);
            } else if (fragment.busMode.equals("qbcl")) {//表示选择的是全部车辆
                intent.putExtra("orgid", "");
                intent.putExtra("orgType", "");
                intent.putExtra("routeid", fragment.selectedRouteId);
                intent.putExtra("routeName", fragment.selectedRouteName);
                intent.putExtra("busid", "");//全部车辆
                intent.putExtra("_DataType", "");
                intent.setClass(fragment.activity, YYJHDetailActivity.class);
                fragment.startActivity(intent);
            } else {
                // A null or empty bus id falls back to the route query, with the same extras as
                // the "qbcl" branch.
                if (fragment.selectedBusId == null || fragment.selectedBusId.equals("")) {
                    intent.putExtra("orgid", "");
                    intent.putExtra("orgType", "");
                    intent.putExtra("routeid", fragment.selectedRouteId);
                    intent.putExtra("routeName", fragment.selectedRouteName);
                    intent.putExtra("busid", "");//全部车辆
                    intent.putExtra("_DataType", "");
                    intent.setClass(fragment.activity, YYJHDetailActivity.class);
                    fragment.startActivity(intent);
                } else {
                    intent.putExtra("orgid", "");
                    intent.putExtra("orgType", "");
                    intent.putExtra("routeid", "");
                    intent.putExtra("routeName", "");
                    // Only this branch adds busfid, the bus display name, and it sends routeid and
                    // routeName empty.
                    intent.putExtra("busfid", fragment.selectedBusName);
                    intent.putExtra("busid", fragment.selectedBusId);
                    intent.putExtra("_DataType", "");
                    intent.setClass(fragment.activity, YYJHDetailActivity.class);
                    fragment.startActivity(intent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
