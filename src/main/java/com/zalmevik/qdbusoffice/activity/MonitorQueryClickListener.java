/*
 * Requires that an organization and an indicator are chosen before calling reloadMonitor on the
 * fragment, and shows a toast for whichever one is missing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

class MonitorQueryClickListener implements View.OnClickListener {
	final MonitorFragment fragment;
	MonitorQueryClickListener(MonitorFragment monitorfragment) {
		fragment = monitorfragment;
	}
	public void onClick(View view) {
		if (fragment.orgId.equals("")) {
			Toast.makeText(fragment.getActivity(), "请选择组织!",
					Toast.LENGTH_SHORT).show();
		} else if (fragment.targetNameText.getText().toString() == null
				|| fragment.targetNameText.getText().toString().equals("")) {
			Toast.makeText(fragment.getActivity(), "请选择指标!",
					Toast.LENGTH_SHORT).show();
			// An empty indicator name also clears the stored targetId and targetName, so stale
			// values are not reused in a later query.
			fragment.targetId = "";
			fragment.targetName = "";
		} else {
			fragment.reloadMonitor();
		}
	}
}
