/*
 * Responds to a pick in the company spinner by rebuilding fragment.teamList and binding it to
 * busSpinner. Picking a real company records its id and type and enables busSpinner. The team list
 * then gets a "全部车队" (all fleets) entry, followed by each type "3" org in fragment.orgList whose
 * parent is that company. Picking "全部公司" (all companies) leaves only the all-fleets entry, makes
 * both lower spinners unclickable, and sets companyFlag to "qbgs", which SearchClickListener3
 * checks first.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;

class OrgSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final ViolationsBusFragment fragment;

    OrgSelectedListener2(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // teamList is cleared before it is refilled, so each pick starts a fresh fleet list.
        if (fragment.teamList != null) {
            fragment.teamList.clear();
        }
        OrgInfo orgInfo = fragment.companyList.get(pos);
        if (!orgInfo.getOrgName().equals("全部公司")) {
            // Clearing companyFlag keeps the search from taking the all-companies path.
            fragment.companyFlag = "";
            fragment.companyId = orgInfo.getOrgID();
            fragment.companyType = orgInfo.getOrgType();
            fragment.busSpinner.setClickable(true);
            fragment.roadSpinner.setClickable(false);
            // Here the all-fleets entry has id "00". For company "12", an org of type "3" with
            // parent "12" is copied into a new OrgInfo, while one with parent "13" or type "2" is
            // skipped.
            OrgInfo allTeams = new OrgInfo();
            allTeams.setOrgID("00");
            allTeams.setParentID("-11");
            allTeams.setOrgName("全部车队");
            fragment.teamList.add(allTeams);
            for (int i = 0; i < fragment.orgList.size(); i++) {
                OrgInfo org = fragment.orgList.get(i);
                if (org.getOrgType().equals("3")) {
                    if (org.getParentID().equals(orgInfo.getOrgID())) {
                        OrgInfo team = new OrgInfo();
                        team.setOrgID(org.getOrgID());
                        team.setOrgName(org.getOrgName());
                        team.setParentID(org.getParentID());
                        team.setOrgType(org.getOrgType());
                        fragment.teamList.add(team);
                    }
                }
            }
            fragment.teamAdapter = new OrgInfoAdapter(fragment.activity, fragment.teamList);
            fragment.busSpinner.setAdapter(fragment.teamAdapter);
            fragment.loading = false;
        } else {
            // In this branch the all-fleets entry has an empty id, and companyId and companyType
            // keep whatever values they held before.
            OrgInfo allTeams = new OrgInfo();
            allTeams.setOrgID("");
            allTeams.setParentID("-11");
            allTeams.setOrgName("全部车队");
            fragment.teamList.add(allTeams);
            fragment.teamAdapter = new OrgInfoAdapter(fragment.activity, fragment.teamList);
            fragment.busSpinner.setAdapter(fragment.teamAdapter);

            fragment.busSpinner.setClickable(false);
            fragment.roadSpinner.setClickable(false);
            fragment.companyFlag = "qbgs";
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
