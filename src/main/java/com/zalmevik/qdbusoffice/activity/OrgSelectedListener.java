/*
 * Reacts to the company spinner by rebuilding the team list behind fragment.busSpinner. For a real
 * company it records the company ID and type. It then lists "全部车队" followed by every type-"3" org
 * in fragment.orgList whose parent is that company, and unlocks the team spinner. Choosing "全部公司"
 * leaves only the placeholder, locks both lower spinners and sets companyFlag to "qbgs".
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;

class OrgSelectedListener implements AdapterView.OnItemSelectedListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	OrgSelectedListener(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.teamList != null) {
			fragment.teamList.clear();
		}
		final OrgInfo orgInfo = fragment.companyList.get(position);
		if (!orgInfo.getOrgName().equals("全部公司")) {

			// An empty companyFlag means one company is chosen. companyId and companyType hold that
			// company's org ID and type for the query.
			fragment.companyFlag = "";
			fragment.companyId = orgInfo.getOrgID();
			fragment.companyType = orgInfo.getOrgType();

			fragment.busSpinner.setClickable(true);
			// The route spinner stays locked until TeamSelectedListener sees a real team picked.
			fragment.roadSpinner.setClickable(false);

			OrgInfo temp = new OrgInfo();
			// The placeholder ID is "00" here but "" in the all-companies branch;
			// TeamSelectedListener matches the name "全部车队", not the ID.
			temp.setOrgID("00");
			temp.setParentID("-11");
			temp.setOrgName("全部车队");
			fragment.teamList.add(temp);
			// 循环单位列表
			for (int i = 0; i < fragment.orgList.size(); i++) {
				OrgInfo org = fragment.orgList.get(i);
				if (org.getOrgType().equals("3")) {
					if (org.getParentID().equals(orgInfo.getOrgID())) {
						// New OrgInfo objects are filled from each match, so changes to teamList
						// entries do not touch orgList.
						OrgInfo newOrg = new OrgInfo();
						newOrg.setOrgID(org.getOrgID());
						newOrg.setOrgName(org.getOrgName());
						newOrg.setParentID(org.getParentID());
						newOrg.setOrgType(org.getOrgType());
						fragment.teamList.add(newOrg);
					}
				}
			}
			fragment.teamAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.teamList);
			fragment.busSpinner.setAdapter(fragment.teamAdapter);
			fragment.isLoading = false;

		} else {
			OrgInfo temp = new OrgInfo();
			temp.setOrgID("");
			temp.setParentID("-11");
			temp.setOrgName("全部车队");
			fragment.teamList.add(temp);
			fragment.teamAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.teamList);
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
