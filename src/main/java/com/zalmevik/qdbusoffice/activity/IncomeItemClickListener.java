/*
 * Opens IncomeSituationDetailActivity for a tapped income row, passing the activity's start and
 * end times, its riAll value, a fixed bj flag of yue and the row's driver ID.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 按天查看收入情况列表监听器
 *
 */
class IncomeItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final IncomeSituationListActivity activity;

	IncomeItemClickListener(
			IncomeSituationListActivity incomesituationlistactivity) {
		activity = incomesituationlistactivity;
	}

	// 监听详细界面
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent i = new Intent(activity,
				IncomeSituationDetailActivity.class);
		i.putExtra("ys_starttime", activity.startTime);
		i.putExtra("ys_endtime", activity.endTime);
		i.putExtra("bj", "yue");
		i.putExtra("riall", activity.riAll);
		// The position indexes incomeList directly, which matches the rows because the adapter is
		// built over that same list; a null or empty driver ID is sent as an empty string.
		if (activity.incomeList.get(position).getDriverID() != null
				&& !activity.incomeList
						.get(
								position)
								.getDriverID().equals(
										"")) {
			i.putExtra("DriverID",
							activity.incomeList.get(position).getDriverID().toString());
		} else {
			i.putExtra("DriverID", "");
		}
		activity.startActivity(i);
	}
}
