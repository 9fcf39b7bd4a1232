/*
 * Row-click handler of the maintenance plan list that opens MaintanceSelPersonActivity for the
 * clicked row's bus.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 保养计划条目点击: opens the bus's work orders for the same dates.
 */
class MaintancePlanItemClickListener implements OnItemClickListener {
	final MaintancePlanDetailActivity activity;

	MaintancePlanItemClickListener(MaintancePlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, MaintanceSelPersonActivity.class);
		// position indexes activity.items, which MaintancePlanResponseHandler keeps in step with
		// the list's adapter.
		intent.putExtra("buselfid", activity.items.get(position).getBusname());
		// The dates are copied from this activity's own intent, so the work orders cover the same
		// range as the plan.
		intent.putExtra("starttime", activity.getIntent().getStringExtra("starttime"));
		intent.putExtra("endtime", activity.getIntent().getStringExtra("endtime"));
		activity.startActivity(intent);
	}
}
