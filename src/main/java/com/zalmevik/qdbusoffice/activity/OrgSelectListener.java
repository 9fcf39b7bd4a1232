/*
 * Responds to a company choice in ShengChanBZFragment by rebuilding teamOrgs, the list behind
 * busSpinner, which here lists teams. A real company stores its ID and type, then lists an
 * all-teams entry followed by every org of type "3" whose parent ID is that company. The
 * all-companies entry sets companyFlag to "qbgs" and leaves only the all-teams entry.
 * QueryClickListener4 later reads the flag and IDs set here.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;

class OrgSelectListener implements AdapterView.OnItemSelectedListener {
	final ShengChanBZFragment fragment;

	OrgSelectListener(ShengChanBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.teamOrgs != null) {
			fragment.teamOrgs.clear();
		}

		OrgInfo orgInfo = fragment.companyOrgs.get(position);

		// The all-companies row is told apart by its display name, not by an ID.
		if (!orgInfo.getOrgName().equals("全部公司")) {
			fragment.companyFlag = "";
			fragment.companyId = orgInfo.getOrgID();
			fragment.companyType = orgInfo.getOrgType();
			// The team spinner is unlocked while the route spinner stays locked;
			// TeamSelectListener unlocks the route spinner once a real team is picked.
			fragment.busSpinner.setClickable(true);
			fragment.roadSpinner.setClickable(false);

			OrgInfo allTeams = new OrgInfo();
			// This all-teams row carries ID "00", while the all-companies branch gives it an empty
			// ID. TeamSelectListener matches it by name, so the ID does not affect which branch
			// runs there.
			allTeams.setOrgID("00");
			allTeams.setParentID("-11");
			allTeams.setOrgName("全部车队");
			fragment.teamOrgs.add(allTeams);

			for (int i = 0; i < fragment.orgList.size(); i++) {
				OrgInfo org = fragment.orgList.get(i);
				// 该公司下属的车队
				if (org.getOrgType().equals("3")
						&& org.getParentID().equals(orgInfo.getOrgID())) {
					// The fields are copied into a new OrgInfo, so teamOrgs holds its own objects
					// rather than the ones in orgList.
					OrgInfo team = new OrgInfo();
					team.setOrgID(org.getOrgID());
					team.setOrgName(org.getOrgName());
					team.setParentID(org.getParentID());
					team.setOrgType(org.getOrgType());
					fragment.teamOrgs.add(team);
				}
			}
			fragment.teamAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.teamOrgs);
			fragment.busSpinner.setAdapter(fragment.teamAdapter);
			fragment.isLoaded = false;
		} else {
			OrgInfo allTeams = new OrgInfo();
			allTeams.setOrgID("");
			allTeams.setParentID("-11");
			allTeams.setOrgName("全部车队");
			fragment.teamOrgs.add(allTeams);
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
