/*
 * Opens CurrentMapActivity for the tapped monitor row. It reads the row's map from the activity's
 * adapter and passes its routeName as a string extra.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class MonitorItemClickListener implements AdapterView.OnItemClickListener {

	final CurrentMonitorActivity activity;

	MonitorItemClickListener(CurrentMonitorActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		Map<String, Object> entity = (Map<String, Object>) this.activity.adapter
				.getItem(position);
		Intent intent = new Intent();
		// Appending an empty string turns a missing routeName into the text null instead of
		// throwing.
		intent.putExtra("routeName", entity.get("routeName") + "");
		intent.setClass(this.activity.activity, CurrentMapActivity.class);
		this.activity.startActivity(intent);

	}
}
