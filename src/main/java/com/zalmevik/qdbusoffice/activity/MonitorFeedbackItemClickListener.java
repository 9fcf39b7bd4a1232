/*
 * Opens MonitorFeedbackDetailActivity for a tapped feedback row. It copies the row's id,
 * mon_tvname, mon_time and imageurl entries from the fragment's dataList into string extras.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MonitorFeedbackItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 查看监控反馈指标详情
	 */
	final MonitorFeedbackFragment fragment;

	MonitorFeedbackItemClickListener(MonitorFeedbackFragment monitorfeedbackfragment) {
		fragment = monitorfeedbackfragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.activity, MonitorFeedbackDetailActivity.class);
		// position indexes dataList directly, and each of the four keys must be present and
		// non-null, or toString throws.
		intent.putExtra("id", fragment.dataList.get(position).get("id").toString());
		intent.putExtra("mon_tvname", fragment.dataList.get(position).get("mon_tvname").toString());
		intent.putExtra("mon_time", fragment.dataList.get(position).get("mon_time").toString());
		intent.putExtra("imageurl", fragment.dataList.get(position).get("imageurl").toString());
		fragment.startActivity(intent);
	}

}
