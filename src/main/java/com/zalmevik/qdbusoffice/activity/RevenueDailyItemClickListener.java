package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.AlertSum;

/**
 * Opens AlertDetailActivity for a tapped row. It passes the row's alert type and bus name from
 * activity.alertSums, together with the activity's current query start and end times.
 */
class RevenueDailyItemClickListener implements AdapterView.OnItemClickListener {
	final RevenueDailyListActivity activity;

	RevenueDailyItemClickListener(RevenueDailyListActivity owner) {
		activity = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes alertSums directly, so it relies on alertSums being the list the
		// adapter was built from.
		AlertSum alertSum = activity.alertSums.get(position);
		Intent i = new Intent(activity, AlertDetailActivity.class);
		i.putExtra("alertType", alertSum.getAlertType());
		i.putExtra("startTime", activity.queryStartTime);
		i.putExtra("endTime", activity.queryEndTime);
		// The bus name is sent under the key "Buselfid".
		i.putExtra("Buselfid", activity.alertSums.get(position).getBusname());
		activity.startActivity(i);
	}
}
