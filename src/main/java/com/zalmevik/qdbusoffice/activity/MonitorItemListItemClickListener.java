/*
 * Copies the tapped row's name and id from the activity's dataList maps into orgNameText and
 * orgIdText, which MonitorItemSubmitListener later reads and returns.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

// 根据组织选择指标:ListView的Item点击
class MonitorItemListItemClickListener implements AdapterView.OnItemClickListener {
	final MonitorItemSelectActivity activity;

	MonitorItemListItemClickListener(MonitorItemSelectActivity itemSelectActivity) {
		activity = itemSelectActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are raw Maps, so a missing name or id key throws on toString.
		activity.orgNameText.setText(((Map) activity.dataList.get(position))
				.get("name").toString());
		activity.orgIdText.setText(((Map) activity.dataList
				.get(position)).get("id").toString());
	}
}
