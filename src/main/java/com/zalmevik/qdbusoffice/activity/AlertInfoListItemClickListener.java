/*
 * Opens the alert detail screen for a tapped row of the alert summary list, passing that row's
 * alert type and bus name together with the activity's single query date.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalmevik.qdbusoffice.model.AlertSum;

/**
 * 告警详情具体条目的点击事件
 */
class AlertInfoListItemClickListener implements OnItemClickListener {
	final AlertInfoListActivity activity;

	AlertInfoListItemClickListener(final AlertInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		// index selects the AlertSum from activity.sums, so sums must keep the same order as the
		// rows on screen.
		AlertSum as = activity.sums.get(index);
		Intent intent = new Intent(activity.context, AlertDetailActivity.class);
		intent.putExtra("alertType", as.getAlertType()); // 告警类型
		// queryDate goes into both startTime and endTime, so the detail query covers that one
		// date.
		intent.putExtra("startTime", activity.queryDate);
		intent.putExtra("endTime", activity.queryDate);
		intent.putExtra("Buselfid", activity.sums.get(index).getBusname());
		activity.startActivity(intent);
	}
}
