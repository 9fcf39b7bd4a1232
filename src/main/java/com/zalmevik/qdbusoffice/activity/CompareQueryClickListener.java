/*
 * Validates the comparison form before querying. It checks the query date, then the organization
 * id, then the target name, and each missing value gets its own toast. Only when all three are
 * present does it call the fragment's loadCompareResult.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

class CompareQueryClickListener implements View.OnClickListener {
	final OrginCompareFragment fragment;
	
	CompareQueryClickListener(OrginCompareFragment compareFragment){
		fragment=compareFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.dateView.getText().toString() != null && !fragment.dateView.getText().toString().equals("")) {
			// orgId is compared by equals, so the fragment must hold a non-null id here.
			if (fragment.orgId.equals("")) {
				Toast.makeText(fragment.getActivity(),
						"请选择组织!", Toast.LENGTH_SHORT).show();
			} else {
				if (fragment.targetNameView.getText().toString() != null && !fragment.targetNameView.getText().toString().equals("")) {
					fragment.loadCompareResult();
				} else {
					Toast.makeText(fragment.getActivity(),
							"请选择指标!", Toast.LENGTH_SHORT).show();
					// A missing target name also clears the stored target name and id, so a later
					// query cannot pick up an earlier target.
					fragment.targetName = "";
					fragment.targetId = "";
				}
			}
		} else {
			Toast.makeText(fragment.getActivity(),
					"请选择查询时间!", Toast.LENGTH_SHORT).show();
		}

	}

}
