package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;

/**
 * Rebuilds the team spinner whenever a company is chosen.
 */
class OrgSelectListener implements AdapterView.OnItemSelectedListener {
	final ShengChanBZFragment fragment;

	OrgSelectListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only clearing is guarded; both branches add to teamOrgs, so it must already exist.
		if (fragment.teamOrgs != null) {
			fragment.teamOrgs.clear();
		}

		OrgInfo orgInfo = fragment.companyOrgs.get(position);

		// For a specific company, the team list is a "全部车队" entry with ID "00", followed by every
		// type "3" org whose parent is this company. Routes stay locked until a team is picked.
		if (!orgInfo.getOrgName().equals("全部公司")) {
			fragment.companyFlag = "";
			fragment.companyId = orgInfo.getOrgID();
			fragment.companyType = orgInfo.getOrgType();
			fragment.busSpinner.setClickable(true);
			fragment.roadSpinner.setClickable(false);

			OrgInfo oi = new OrgInfo();
			oi.setOrgID("00");
			oi.setParentID("-11");
			oi.setOrgName("全部车队");
			fragment.teamOrgs.add(oi);

			for (int i = 0; i < fragment.orgList.size(); i++) {
				OrgInfo oi2 = fragment.orgList.get(i);
				// 该公司下属的车队
				if (oi2.getOrgType().equals("3")
						&& oi2.getParentID().equals(orgInfo.getOrgID())) {
					// Fresh copies are added, so teamOrgs shares no entries with orgList.
					OrgInfo oi3 = new OrgInfo();
					oi3.setOrgID(oi2.getOrgID());
					oi3.setOrgName(oi2.getOrgName());
					oi3.setParentID(oi2.getParentID());
					oi3.setOrgType(oi2.getOrgType());
					fragment.teamOrgs.add(oi3);
				}
			}
			fragment.teamAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.teamOrgs);
			fragment.busSpinner.setAdapter(fragment.teamAdapter);
			fragment.isLoaded = false;
		} else {
			OrgInfo oi = new OrgInfo();
			oi.setOrgID("");
			oi.setParentID("-11");
			oi.setOrgName("全部车队");
			fragment.teamOrgs.add(oi);
			fragment.teamAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.teamOrgs);
			fragment.busSpinner.setAdapter(fragment.teamAdapter);
			fragment.busSpinner.setClickable(false);
			fragment.roadSpinner.setClickable(false);
			fragment.companyFlag = "qbgs";
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
