/*
 * Drills down one level from a summary row. Clicking a row whose type is "1", "2" or "3" reopens
 * YingShouListActivity for that row's organisation id and type. The new screen gets the same start
 * and end time this screen holds, and rows of type "route" or any other type do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class YingShouListItemClickListener implements OnItemClickListener {
	final YingShouListActivity activity;

	YingShouListItemClickListener(YingShouListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes summaries directly, which works because the list's adapter is built on
		// that same list; a row with a null type would throw here.
		if (activity.summaries.get(position).getType().equals("1") || activity.summaries.get(position).getType().equals("2") || activity.summaries.get(position).getType().equals("3")) {
			Intent intent = new Intent();
			intent.putExtra("orgid", activity.summaries.get(position).getID());
			intent.putExtra("orgType", activity.summaries.get(position).getType());
			intent.putExtra("routeid", "");// 路线为空

			// The times come from the activity's startTime and endTime fields, not from any view,
			// so every drill-down level passes on the same range.
			intent.putExtra("StartTime", activity.startTime);
			intent.putExtra("EndTime", activity.endTime);
			intent.setClass(activity, YingShouListActivity.class);
			activity.startActivity(intent);
		} else if (activity.summaries.get(position).getType().equals("route")) {// 点击的是线路
			// 暂时不处理
		}
	}

}
