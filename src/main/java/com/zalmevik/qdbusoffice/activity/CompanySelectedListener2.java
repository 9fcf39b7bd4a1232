/*
 * Reacts to a choice in the revenue fragment's company spinner by rebuilding teamList and setting
 * a new OrgInfoAdapter over it on busSpinner. A real company clears orgMode, records its id and
 * type, and fills teamList with a placeholder followed by the type "3" orgs under that company.
 * The placeholder company sets orgMode "qbgs" and leaves teamList holding only a placeholder.
 * QueryClickListener3 checks orgMode first, so "qbgs" takes precedence over any team, route or bus
 * choice.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;

class CompanySelectedListener2 implements AdapterView.OnItemSelectedListener {
    final RevenueDailyFragment fragment;

    CompanySelectedListener2(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.teamList != null) {
            fragment.teamList.clear();
        }
        OrgInfo sel = fragment.companyList.get(position);
        if (!sel.getOrgName().equals("全部公司")) {
            fragment.orgMode = "";
            fragment.selectedCompanyId = sel.getOrgID();
            fragment.selectedCompanyType = sel.getOrgType();
            // busSpinner, which now lists teams, becomes clickable, while routeSpinner stays
            // locked until a team is picked.
            fragment.busSpinner.setClickable(true);
            fragment.routeSpinner.setClickable(false);
            //获得可以用的车队Item
            OrgInfo item = new OrgInfo();
            // For a chosen company the placeholder has id "00", while in the other branch it has
            // an empty id. TeamSelectedListener2 matches either one by name only.
            item.setOrgID("00");
            item.setParentID("-11");
            item.setOrgName("全部车队");
            fragment.teamList.add(item);

            for (int i = 0; i < fragment.orgList.size(); i++) {
                OrgInfo org = fragment.orgList.get(i);
                // Keeps only type "3" orgs whose parent is the chosen company. Copies are added,
                // so teamList shares no objects with orgList.
                if (org.getOrgType().equals("3") && org.getParentID().equals(sel.getOrgID())) {//属于车队类型
                    OrgInfo team = new OrgInfo();
                    team.setOrgID(org.getOrgID());
                    team.setOrgName(org.getOrgName());
                    team.setParentID(org.getParentID());
                    team.setOrgType(org.getOrgType());
                    fragment.teamList.add(team);
                }
            }

            fragment.teamAdapter = new OrgInfoAdapter(fragment.activity, fragment.teamList);
            fragment.busSpinner.setAdapter(fragment.teamAdapter);
            fragment.isLoading = false;
        } else {
            OrgInfo item = new OrgInfo();
            item.setOrgID("");
            item.setParentID("-11");
            item.setOrgName("全部车队");
            fragment.teamList.add(item);
            fragment.teamAdapter = new OrgInfoAdapter(fragment.activity, fragment.teamList);
            fragment.busSpinner.setAdapter(fragment.teamAdapter);
            // Both dependent spinners are locked because the "qbgs" query ignores them.
            fragment.busSpinner.setClickable(false);
            fragment.routeSpinner.setClickable(false);
            fragment.orgMode = "qbgs";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
