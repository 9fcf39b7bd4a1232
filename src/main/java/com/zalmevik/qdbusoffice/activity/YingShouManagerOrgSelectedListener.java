/*
 * Rebuilds the fleet spinner after a company is picked. A named company yields a "全部车队" entry plus
 * copies of each type "3" organisation in orgList whose parent is that company, makes the fleet
 * spinner clickable and records the company id and type. "全部公司" yields only the "全部车队" entry,
 * makes the fleet spinner unclickable and sets companyFlag to "qbgs". Either way the route spinner
 * is made unclickable.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.model.OrgInfo;

// 选中公司
class YingShouManagerOrgSelectedListener implements OnItemSelectedListener
{
	final YingShouManagerFragment fragment;

	YingShouManagerOrgSelectedListener(YingShouManagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		// busList is only cleared when non-null, but add is called on it in both branches, so it
		// must exist before the first selection.
		if (fragment.busList != null)
		{
			fragment.busList.clear();
		}
		OrgInfo org = fragment.companyList.get(position);

		if (!org.getOrgName().equals("全部公司"))
		{
			
			// Clearing the flag lets the search listener move past the company check to the fleet,
			// route and vehicle checks.
			fragment.companyFlag = "";

			fragment.selectedCompanyId = org.getOrgID();
			fragment.selectedCompanyType = org.getOrgType();

			// 车队可点击
			fragment.busSpinner.setClickable(true);
			// 路线不可点击
			fragment.roadSpinner.setClickable(false);

			// 全部的添加

			OrgInfo info = new OrgInfo();
			// The placeholder has id "00" here but "" in the other branch; the fleet listener
			// recognises both by name alone.
			info.setOrgID("00");
			info.setParentID("-11");
			info.setOrgName("全部车队");
			fragment.busList.add(info);

			// 添加该公司下类型为3的机构
			for (int i = 0; i < fragment.orgList.size(); i++)
			{
				OrgInfo inf = fragment.orgList.get(i);
				// Every orgList entry needs a non-null type, and type "3" entries a non-null
				// parent id, or equals throws.
				if (inf.getOrgType().equals("3"))
				{
					if (inf.getParentID().equals(org.getOrgID()))
					{
						// Copies are added rather than the orgList objects themselves, so the
						// fleet list owns its entries.
						OrgInfo info1 = new OrgInfo();
						info1.setOrgID(inf.getOrgID());
						info1.setOrgName(inf.getOrgName());
						info1.setParentID(inf.getParentID());
						info1.setOrgType(inf.getOrgType());

						fragment.busList.add(info1);
					}
				}
			}

			fragment.busAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.busList);
			fragment.busSpinner.setAdapter(fragment.busAdapter);
			fragment.ready = false;
		} else
		{
			OrgInfo oinfo1 = new OrgInfo();
			oinfo1.setOrgID("");
			oinfo1.setParentID("-11");
			oinfo1.setOrgName("全部车队");
			fragment.busList.add(oinfo1);

			fragment.busAdapter = new OrgInfoAdapter(fragment.activity,
					fragment.busList);
			fragment.busSpinner.setAdapter(fragment.busAdapter);

			fragment.busSpinner.setClickable(false);
			// 路线不可点击
			fragment.roadSpinner.setClickable(false);
			// The search listener checks this flag first, so with "qbgs" any fleet or route choice
			// is ignored.
			fragment.companyFlag="qbgs";//全部公司
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
