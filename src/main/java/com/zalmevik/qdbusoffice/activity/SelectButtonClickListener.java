/*
 * Validates the query form before loading. It checks the month box, then the org id, then the
 * indicator box, and shows a toast for the first one that is empty. The page loads only when all
 * three are filled.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Checks the month, the org and the indicator in that order, then loads the time-progress page.
 */
class SelectButtonClickListener implements View.OnClickListener {
	final MonthPictureFragment fragment;

	SelectButtonClickListener(MonthPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.startDateView.getText().toString().equals("")) {
			Toast.makeText(fragment.getActivity(), "请选择查询时间!", Toast.LENGTH_SHORT).show();
		} else if (fragment.orgId.equals("")) {
			Toast.makeText(fragment.getActivity(), "请选择组织!", Toast.LENGTH_SHORT).show();
		} else if (fragment.targetNameView.getText().toString().equals("")) {
			Toast.makeText(fragment.getActivity(), "请选择指标!", Toast.LENGTH_SHORT).show();
			// An empty indicator box also clears the stored indicator name and id, so no stale
			// choice survives.
			fragment.targetName = "";
			fragment.targetId = "";
		} else {
			fragment.loadSelectedPage();
		}
	}
}
