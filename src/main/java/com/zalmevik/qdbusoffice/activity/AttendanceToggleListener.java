package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Toggles the column heads' table. Any state other than GONE, INVISIBLE included, counts as
 * shown and becomes GONE.
 */
class AttendanceToggleListener implements OnClickListener {
	final AttendanceActivity activity;

	AttendanceToggleListener(AttendanceActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// 切换视图的显示状态
		if (activity.table.getVisibility()==View.GONE) {
			activity.table.setVisibility(View.VISIBLE);
		} else {
			activity.table.setVisibility(View.GONE);
		}

	}

}
