/*
 * Drills down one level from a summary row. Clicking a row whose type is "1", "2" or "3" reopens
 * YingShouSelListActivity for that row's organisation id and type, with the dates currently in the
 * start and end views. Rows of type "route" or any other type do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class YingShouSelListItemClickListener implements OnItemClickListener {
	final YingShouSelListActivity activity;

	YingShouSelListItemClickListener(YingShouSelListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes summaries directly, matching the adapter built on that list; a row with
		// a null type would throw here.
		if (activity.summaries.get(position).getType().equals("1") || activity.summaries.get(position).getType().equals("2") || activity.summaries.get(position).getType().equals("3")) {
			Intent intent = new Intent();
			intent.putExtra("orgid", activity.summaries.get(position).getID());
			intent.putExtra("orgType", activity.summaries.get(position).getType());
			intent.putExtra("routeid", "");// 路线为空

			// The times are read and trimmed from the views at click time, so a date edited on
			// this screen goes to the next level even if not searched.
			intent.putExtra("StartTime", activity.startTimeView.getText().toString().trim());
			intent.putExtra("EndTime", activity.endTimeView.getText().toString().trim());
			intent.setClass(activity, YingShouSelListActivity.class);
			activity.startActivity(intent);
		} else if (activity.summaries.get(position).getType().equals("route")) {// 点击的是线路
			// 暂时不处理
		}
	}

}
